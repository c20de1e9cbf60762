/*
 * RecyclerView adapter that lists email attachments with their name, size and a thumbnail. Each
 * bind finds a local copy of the file through resolveLocalPath and writes that path back into the
 * EmailAttachmentFile as pathDownloaded. It then picks a preview: the image itself, a video frame,
 * or a type icon chosen from name and path suffixes. Delete and edit taps go to an optional
 * AttachmentActionListener, and updateFiles replaces the whole list.
 */
package com.email.outlookmail.hotmail.ui.compose;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.utils.FileUtils;
import com.email.outlookmail.hotmail.utils.StringHelper;
import com.email.outlookmail.hotmail.utils.ViewUtils;

import java.io.File;
import java.util.List;

public class AttachFilesAdapter extends RecyclerView.Adapter<AttachFilesAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied: the caller's later changes show up on the next bind, and
     * binding itself changes each element's pathDownloaded.
     */
    private List<EmailAttachmentFile> attachFiles;
    /**
     * Optional; when it is null, button taps do nothing.
     */
    private AttachFilesAdapter.AttachmentActionListener listener;

    public AttachFilesAdapter(List<EmailAttachmentFile> attachFiles) {
        this.attachFiles = attachFiles;
    }

    /**
     * Static accessors the inner holder uses to reach the outer instance's fields; the raw List
     * return makes callers cast.
     */
    static List getAttachFiles(AttachFilesAdapter adapter) {
        return adapter.attachFiles;
    }

    static AttachFilesAdapter.AttachmentActionListener getListener(AttachFilesAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return this.attachFiles != null ? this.attachFiles.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Forwards to the holder, which records the position and file for later clicks.
        MyViewHolder.bind(holder, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_file_in_list, parent, false);
        return new MyViewHolder(view);
    }

    public void setListener(AttachFilesAdapter.AttachmentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first path that exists on disk, or an empty string if none is found. It checks,
     * in order: the stored pathDownloaded, the attach-files directory joined with the unique file
     * key, the attachment's own save directory joined with the same key, and finally a path saved
     * in EmailSharedPreference. That last lookup uses the plain file key rather than the unique
     * one.
     */
    public String resolveLocalPath(EmailAttachmentFile attachFile) {
        String pathDownloaded = attachFile.getPathDownloaded();
        // A non-empty path is accepted only if the file still exists, so a deleted download falls
        // through to the other locations.
        if (!TextUtils.isEmpty(pathDownloaded) && (new File(pathDownloaded)).exists()) {
            return pathDownloaded;
        } else {
            String joined = FileUtils.joinPath(FileUtils.getAttachFilesDir(), FileUtils.getUniqueFileKey(attachFile));
            if ((new File(joined)).exists()) {
                return joined;
            } else {
                String attachDir = FileUtils.getSaveDirForAttachment(attachFile);
                String joined2 = FileUtils.joinPath(attachDir, FileUtils.getUniqueFileKey(attachFile));
                if ((new File(joined2)).exists()) {
                    return joined2;
                } else {
                    String path = EmailSharedPreference.INSTANCE.getAttachPath(FileUtils.getFileKey(attachFile));
                    // Returns an empty string rather than null, so callers can test the result
                    // with TextUtils.isEmpty.
                    return !StringHelper.isBlank(path) && (new File(path)).exists() ? path : "";
                }
            }
        }
    }

    /**
     * Swaps the list reference and redraws every row; no per-item diff is computed.
     */
    public void updateFiles(List<EmailAttachmentFile> attachFiles) {
        this.attachFiles = attachFiles;
        this.notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * currentFile and position record what this holder last showed, and onClick reads them.
         */
        private EmailAttachmentFile currentFile;
        @BindView(R.id.imv_thumbnail)
        ImageView imvThumbnail;
        private int position;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        static void bind(MyViewHolder holder, int position) {
            holder.bindItem(position);
        }

        private void bindItem(int position) {
            this.position = position;
            // The cast is needed because getAttachFiles returns a raw List; get throws if position
            // is past the list's end.
            EmailAttachmentFile attachFile = (EmailAttachmentFile) AttachFilesAdapter.getAttachFiles(AttachFilesAdapter.this).get(position);
            this.currentFile = attachFile;
            // An empty name hides the view, and GONE also collapses the space it would take.
            if (TextUtils.isEmpty(attachFile.getName())) {
                this.tvFileName.setVisibility(View.GONE);
            } else {
                this.tvFileName.setVisibility(View.VISIBLE);
                this.tvFileName.setText(attachFile.getName());
            }

            // The resolved path, which is empty when no copy exists, replaces the stored one on
            // every bind, so the thumbnail logic below sees the current disk state.
            attachFile.setPathDownloaded(AttachFilesAdapter.this.resolveLocalPath(attachFile));
            this.bindThumbnail(attachFile);
            this.tvFileSize.setText(FileUtils.formatFileSize(attachFile.getSize()));
        }

        private void bindThumbnail(EmailAttachmentFile attachFile) {
            // A real preview needs a local file: images load through ViewUtils and videos get a
            // MINI_KIND frame. If frame extraction returns null, the code falls through to icon
            // selection.
            if (!TextUtils.isEmpty(attachFile.getPathDownloaded())) {
                if (FileUtils.isImageFile(attachFile.getPathDownloaded())) {
                    ViewUtils.loadImageFile(EmailApplication.Companion.getContext(), attachFile.getPathDownloaded(), this.imvThumbnail);
                    return;
                }

                if (FileUtils.isVideoFile(attachFile.getPathDownloaded())) {
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(attachFile.getPathDownloaded(), MediaStore.Images.Thumbnails.MINI_KIND);
                    if (thumb != null) {
                        this.imvThumbnail.setImageBitmap(thumb);
                        return;
                    }
                }
            }

            // attachFile.path is used only when pathDownloaded is null; an empty pathDownloaded is
            // kept as it is.
            String imagePath = attachFile.getPathDownloaded() == null ? attachFile.path : attachFile.getPathDownloaded();
            // A null-safe copy of the name for the endsWith checks; the FileUtils checks still
            // receive the raw getName().
            String name = attachFile.getName() == null ? "" : attachFile.getName();
            // The generic icon is used when neither a name nor a path is available.
            if (StringHelper.isBlank(attachFile.getName()) && StringHelper.isBlank(imagePath)) {
                this.imvThumbnail.setImageResource(R.drawable.ic_attach_file);
            } else {
                // Icons are picked in a fixed priority: image, apk, html, video, Excel, Word, then
                // generic, and the first match wins. Example: report.docx with an empty path fails
                // the first four checks and the xls/xlsx test, then matches docx and gets the Word
                // icon.
                if (!FileUtils.isImageFile(attachFile.getName()) && !FileUtils.isImageFile(imagePath)) {
                    // Suffix tests are case-sensitive and not tied to a dot: FILE.APK does not
                    // match, while a name ending in xapk does.
                    if (!name.endsWith("apk") && (TextUtils.isEmpty(imagePath) || !imagePath.endsWith("apk"))) {
                        if (!name.endsWith("html") && (TextUtils.isEmpty(imagePath) || !imagePath.endsWith("html"))) {
                            if (!FileUtils.isVideoFile(attachFile.getName()) && !FileUtils.isVideoFile(imagePath)) {
                                // Excel suffixes are tested on the name only; the path gets a Word
                                // test below but no Excel test.
                                if (!name.endsWith("xls") && !name.endsWith("xlsx")) {
                                    if (!name.endsWith("doc") && !name.endsWith("docx")) {
                                        // The path is checked for doc or docx only after the name
                                        // has failed both Word suffixes.
                                        if (!TextUtils.isEmpty(imagePath) && (imagePath.endsWith("doc") || imagePath.endsWith("docx"))) {
                                            this.imvThumbnail.setImageResource(R.drawable.ic_attach_word_file);
                                        } else {
                                            this.imvThumbnail.setImageResource(R.drawable.ic_attach_file);
                                        }

                                    } else {
                                        this.imvThumbnail.setImageResource(R.drawable.ic_attach_word_file);
                                    }
                                } else {
                                    this.imvThumbnail.setImageResource(R.drawable.ic_attach_excel_file);
                                }
                            } else {
                                this.imvThumbnail.setImageResource(R.drawable.ic_attach_video_file);
                            }
                        } else {
                            this.imvThumbnail.setImageResource(R.drawable.ic_attach_html_file);
                        }
                    } else {
                        this.imvThumbnail.setImageResource(R.drawable.ic_attach_apk_file);
                    }
                } else {
                    this.imvThumbnail.setImageResource(R.drawable.ic_attach_image_file);
                }

            }
        }

        /**
         * One handler serves both buttons and dispatches on the clicked view's id.
         */
        @OnClick({R.id.imv_delete, R.id.imv_edit})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.imv_delete:
                    if (AttachFilesAdapter.getListener(AttachFilesAdapter.this) != null) {
                        // Delete passes the file object last bound to this row.
                        AttachFilesAdapter.getListener(AttachFilesAdapter.this).onDelete(this.currentFile);
                    }
                    break;
                case R.id.imv_edit:
                    if (AttachFilesAdapter.getListener(AttachFilesAdapter.this) != null) {
                        // The edit button reports the position recorded at the last bind through
                        // onDeleteAt.
                        AttachFilesAdapter.getListener(AttachFilesAdapter.this).onDeleteAt(this.position);
                    }
            }

        }
    }

    /**
     * The adapter removes nothing itself, so a removal shows only after the listener changes the
     * list and calls updateFiles.
     */
    public interface AttachmentActionListener {
        void onDelete(EmailAttachmentFile attachFile);

        void onDeleteAt(int position);
    }
}
