/*
 * Runnable that deletes files from disk when run, so the work can be handed to a thread or
 * executor. Mode 0 clears the entries directly inside the folder at path, and any other mode
 * deletes path itself. The result of each delete is ignored.
 */
package app.home;

import java.io.File;

public final class FileDeleteTask implements Runnable
{
    public final int mode;
    public final String path;

    public FileDeleteTask(String path, int mode)
    {
        this.mode = mode;
        this.path = path;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
            {
                // Delete every file inside the folder
                File[] files = new File(path).listFiles();
                // listFiles returns null when the path is not a directory or cannot be read, so
                // nothing is deleted in that case.
                if (files != null && files.length > 0)
                {
                    for (File file1 : files)
                    {
                        // A subfolder that still holds files is left in place, because File.delete
                        // removes only files and empty directories.
                        file1.delete();
                    }
                }
                break;
            }
            default:
            {
                File file = new File(path);
                if (file.exists())
                {
                    file.delete();
                }
                break;
            }
        }
    }
}
