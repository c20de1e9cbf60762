/*
 * Snapshot of a File's name, absolute path, type, modified time and length, taken once in the
 * constructor. For directories it also counts the readable, non-hidden children. Items sort by
 * lower-cased name, and selection is a flag that callers toggle.
 */
package com.email.outlookmail.hotmail.data.object;

import java.io.File;

public class FileItem implements Comparable<FileItem> {
    private String data = null;
    private String image = null;
    private boolean isDirectory = false;
    public boolean isSdCard = false;
    private boolean isSelect = false;
    public int countChild = 0;
    private long size;
    private long date;
    private String path;
    private String name;


    /**
     * A null file leaves every field at its default, including a null name, and compareTo then
     * throws on that item.
     */
    public FileItem(File file) {
        if (file != null) {
            this.name = file.getName();
            this.path = file.getAbsolutePath();
            this.isDirectory = file.isDirectory();
            this.date = file.lastModified();
            // The Java File docs leave a directory's length unspecified, so this size is only
            // meaningful for regular files.
            this.size = file.length();

            if (file.isDirectory()) {
                countChild(file);
            }
        }
    }

    /**
     * listFiles returns null for a non-directory or on an I/O error, which leaves the count at 0.
     * E.g. 5 entries with one hidden and one unreadable gives 3.
     */
    public void countChild(File f) {
        int count = 0;
        File[] files = f.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.canRead() && !file.isHidden()) {
                    count++;
                }
            }
        }
        countChild = count;

    }

    public String getData() {
        return data;
    }

    public long getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSize(long size) {
        this.size = size;
    }


    /**
     * Case-insensitive order under the default locale, so "apple" sorts before "Banana". A null
     * name here throws IllegalArgumentException, and a null name on the other item raises
     * NullPointerException.
     */
    @Override
    public int compareTo(FileItem fileItem) {
        if (this.name != null) {
            return this.name.toLowerCase().compareTo(fileItem.getName().toLowerCase());
        } else {
            throw new IllegalArgumentException();
        }
    }
}
