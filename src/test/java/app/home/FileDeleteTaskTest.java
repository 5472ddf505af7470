/*
 * Checks FileDeleteTask's two modes on a temporary folder: mode 0 empties a folder but keeps the
 * folder and a subfolder that still has a file, while any other mode deletes the given path
 * itself. The second run on an already deleted file passes only if it throws nothing.
 */
package app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDeleteTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void modeZeroEmptiesFolderButKeepsItAndNonEmptySubfolders() throws Exception {
        File dir = tmp.newFolder("icon_app");
        new File(dir, "1.jpg").createNewFile();
        File sub = new File(dir, "sub");
        sub.mkdir();
        new File(sub, "2.jpg").createNewFile();

        new FileDeleteTask(dir.getPath(), 0).run();

        assertTrue(dir.exists());
        // Only sub, which still holds 2.jpg, is left; 1.jpg is gone.
        assertArrayEquals(new String[]{"sub"}, dir.list());
    }

    @Test
    public void otherModeDeletesThePathItself() throws Exception {
        File file = tmp.newFile("wallpaper.jpg");
        new FileDeleteTask(file.getPath(), 1).run();
        assertFalse(file.exists());
        new FileDeleteTask(file.getPath(), 1).run();
    }
}
