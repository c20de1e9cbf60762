package com.email.outlookmail.hotmail.ui.detail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.email.outlookmail.hotmail.ui.detail.DetailMailItemFragment;
import com.email.outlookmail.hotmail.utils.LogUtils;

import java.util.List;

/**
 * DetailViewPagerAdapter holds the mail IDs that are shown in a list
 * and provides a DetailMailItemFragment per position so the previous and next mail
 * can be previewed in the view pager.
 */
public class DetailViewPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * The caller's list is kept by reference, so later changes to it alter the page count.
     */
    private List<String> listMailIds;

    public DetailViewPagerAdapter(FragmentManager fm, List<String> listMailIdsToShowDetail) {
        // resume only the current fragment
        super(fm, 1);
        this.listMailIds = listMailIdsToShowDetail;
    }

    @Override
    public int getCount() {
        return listMailIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // position none: pages are recreated on every data change
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.logWarnObjects("DetailViewPagerAdapter", "getItem: ", position);
        // Only the position is passed, so positions must stay aligned with listMailIds.
        return DetailMailItemFragment.Companion.newInstance(position);
    }

    /**
     * replace the mail ids list of the adapter and refresh it
     */
    public void setMailIds(List<String> listMailIdsToShowDetail) {
        // Replaces the list, then refreshes; since getItemPosition returns -2, every page is rebuilt.
        this.listMailIds = listMailIdsToShowDetail;
        notifyDataSetChanged();
    }
}
