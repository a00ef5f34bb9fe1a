/*
 * One saved creation: the name shown in the grid and the file path its image is loaded from.
 */
package com.ralvitix.hd.night.vision.camera.app;

public final class CreationItem
{
    String name;
    String path;
    
    public CreationItem(String creationName, String creationPath)
    {
        name = creationName;
        path = creationPath;
    }
}
