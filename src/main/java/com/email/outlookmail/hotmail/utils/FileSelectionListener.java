/*
 * Callback receiving the chosen files as FileItem entries together with one path string.
 */
package com.email.outlookmail.hotmail.utils;

import com.email.outlookmail.hotmail.data.object.FileItem;

import java.util.ArrayList;

public interface FileSelectionListener {
    public void onFilesChosen(ArrayList<FileItem> uris, String primaryPath);
}
