/*
 * Runs under Robolectric so Android's Bitmap and Color work on the JVM, and pins three helpers: a
 * circle-border transformation that squares a bitmap to its shorter edge and passes null through,
 * a folder-root lookup that stops before a hidden segment or at the nearest folder holding
 * .nomedia, and diacritic stripping.
 */
package com.email.outlookmail.hotmail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SupportUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void circleBorderIsCutToTheShorterEdge() {
        CircleBorderTransformation t = new CircleBorderTransformation(RuntimeEnvironment.getApplication(), Color.BLUE, 4f);
        // 200×100 in gives 100×100 out: the shorter edge, 100, sets both sides.
        Bitmap out = t.transform(new BitmapPoolAdapter(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 200, 100);
        assertEquals(100, out.getWidth());
        assertEquals(100, out.getHeight());
        assertNull(t.transform(new BitmapPoolAdapter(), null, 10, 10));
    }

    @Test
    public void folderRootIsBeforeAHiddenSegmentOrTheNearestNoMediaFolder() throws Exception {
        assertEquals("/a/b/", StorageUtils.findFolderRoot("/a/b/.c/d"));
        File root = tmp.newFolder("x");
        new File(root, ".nomedia").createNewFile();
        // x itself comes back, with no trailing slash, though y and z do not exist; the
        // hidden-segment case above keeps its slash.
        assertEquals(root.getAbsolutePath(), StorageUtils.findFolderRoot(root.getAbsolutePath() + "/y/z"));
    }

    @Test
    public void stripDiacriticsKeepsAsciiLetters() {
        assertEquals("Duong pho", StorageUtils.stripDiacritics("\u0110\u01b0\u1eddng ph\u1ed1"));
        assertNull(StorageUtils.stripDiacritics(null));
        // simplifyText also lowercases and keeps the digit and the space.
        assertEquals("duong pho 1", new StringHelper().simplifyText("\u0110\u01b0\u1eddng ph\u1ed1 1"));
    }
}
