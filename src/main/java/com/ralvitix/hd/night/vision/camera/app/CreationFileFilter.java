package com.ralvitix.hd.night.vision.camera.app;

import java.io.File;
import java.io.FileFilter;

/**
 * Takes the PNG files that the save screen writes into the creation folder.
 */
final class CreationFileFilter
    implements FileFilter
{
    final Fun_Guru_MyCreation creationActivity;
    
    CreationFileFilter(Fun_Guru_MyCreation creationActivity)
    {
        this.creationActivity = creationActivity;
    }
    
    public final boolean accept(File file)
    {
        // endsWith is case sensitive, so a name ending in .PNG is left out, as are folders.
        return file.isFile() && file.getName().endsWith(".png");
    }
}
