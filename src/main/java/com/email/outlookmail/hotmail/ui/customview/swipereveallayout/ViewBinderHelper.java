package com.email.outlookmail.hotmail.ui.customview.swipereveallayout;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A helper class which helps to bind the reveal views with its swipe layouts.
 * This helps to make every opened swipe reveal layout to be closed
 * when another layout is opened (ie. accordion mode).
 */

public class ViewBinderHelper {

    private final static String bundleMapKey = "ViewBinderHelper_Bundle_Map_Key";

    /**
     * Keyed by bound id; bind opens ids stored as 2 or 3 and closes ids stored as 0, 1 or 4,
     * without animation.
     */
    private Map<String, Integer> states = Collections.synchronizedMap(new HashMap<String, Integer>());
    private Map<String, SwipeRevealLayout> swipeLayouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private Set<String> lockedIds = Collections.synchronizedSet(new HashSet<String>());
    private volatile boolean openOnlyOne = false;

    private final Object lockObject = new Object();

    /**
     * Acts only when more than one id counts as opened: every other id's state becomes 0, and
     * every layout except openLayout closes with animation.
     */
    private void closeOtherLayouts(final String openId, SwipeRevealLayout openLayout) {
        synchronized (lockObject) {
            if (countOpenedItems() > 1) {
                for (Map.Entry<String, Integer> entry : states.entrySet()) {
                    if (!entry.getKey().equals(openId))
                        entry.setValue(0);
                }
                for (SwipeRevealLayout item : swipeLayouts.values()) {
                    if (item != openLayout)
                        item.close(true);
                }
            }
        }
    }

    private int countOpenedItems() {
        int count = 0;
        // states 2 and 3 count as opened
        for (Integer i : states.values()) {
            if (i == 2 || i == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * Null or empty ids do nothing. Ids are kept even when not bound yet, so bind applies the lock
     * later; layouts bound now change at once.
     */
    private void setIdsLocked(boolean locked, String... ids) {
        if (ids == null || ids.length == 0) {
            return;
        }
        if (locked) {
            lockedIds.addAll(Arrays.asList(ids));
        } else {
            lockedIds.removeAll(Arrays.asList(ids));
        }
        for (String id : ids) {
            SwipeRevealLayout swipeLayout = swipeLayouts.get(id);
            if (swipeLayout != null) {
                swipeLayout.setLockDrag(locked);
            }
        }
    }

    /**
     * Bind your swipe reveal layout with a unique id.
     * Every row in the recycler view must have unique id for every data.
     * Do not use adapter position since it may change.
     */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        if (swipeLayout.shouldRequestLayout()) {
            swipeLayout.requestLayout();
        }
        // Drops an entry whose value is this recycled layout, so it is not also held under its
        // previous id.
        swipeLayouts.values().remove(swipeLayout);
        swipeLayouts.put(id, swipeLayout);
        swipeLayout.abort();
        swipeLayout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                states.put(id, state);
                if (openOnlyOne)
                    closeOtherLayouts(id, swipeLayout);
            }
        });

        // First bind of an id starts it closed with state 0.
        if (!states.containsKey(id)) {
            states.put(id, 0);
            swipeLayout.close(false);
        } else {
            int state = states.get(id);
            if (state == 0 || state == 1
                    || state == 4) {
                swipeLayout.close(false);
            } else {
                swipeLayout.open(false);
            }
        }
        // Locks are kept per id, not per layout, so a recycled layout must be set again on every
        // bind.
        swipeLayout.setLockDrag(lockedIds.contains(id));
    }

    /**
     * Open only one layout at a time.
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Lock swipe reveal by id.
     * Use this if you want to disable swipe at a particular row.
     */
    public void lock(String... id) {
        setIdsLocked(true, id);
    }

    /**
     * Unlock swipe reveal by id.
     */
    public void unlock(String... id) {
        setIdsLocked(false, id);
    }

    /**
     * Close the reveal by id.
     */
    public void closeLayout(final String id) {
        synchronized (lockObject) {
            states.put(id, 0);
            if (swipeLayouts.containsKey(id)) {
                swipeLayouts.get(id).close(true);
            }
        }
    }

    /**
     * Open the reveal by id.
     */
    public void openLayout(final String id) {
        synchronized (lockObject) {
            // State is recorded even for an unbound id, so its next bind opens it.
            states.put(id, 2);
            if (swipeLayouts.containsKey(id)) {
                swipeLayouts.get(id).open(true);
            } else if (openOnlyOne) {
                closeOtherLayouts(id, swipeLayouts.get(id));
            }
        }
    }

    /**
     * Restore the previous reveal state.
     */
    public void restoreStates(Bundle inState) {
        // A null bundle, or one without bundleMapKey, leaves the current states unchanged.
        if (inState == null) return;
        if (inState.containsKey(bundleMapKey)) {
            HashMap<String, Integer> restoredMap = new HashMap<>();

            Bundle states = inState.getBundle(bundleMapKey);

            Set<String> keySet = states.keySet();
            if (keySet != null) {
                for (String key : keySet) {
                    restoredMap.put(key, states.getInt(key));
                }
            }

            // Replaces every state; ids missing from the bundle are dropped.
            this.states = restoredMap;
        }
    }

    /**
     * Saves the previous reveal state to preserve the reveal state.
     */
    public void saveStates(Bundle outState) {
        if (outState == null) return;
        Bundle states = new Bundle();

        // Each id becomes its own int entry in a nested bundle stored under bundleMapKey.
        for (Map.Entry<String, Integer> entry : this.states.entrySet()) {
            String id = entry.getKey();
            int openState = entry.getValue();
            states.putInt(id, openState);
        }

        outState.putBundle(bundleMapKey, states);
    }

}
