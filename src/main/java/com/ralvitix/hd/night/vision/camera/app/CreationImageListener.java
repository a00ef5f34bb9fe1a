/*
 * Image load listener that keeps the no-op callbacks inherited from SimpleImageLoadingListener and
 * only holds the adapter that created it.
 */
package com.ralvitix.hd.night.vision.camera.app;

final class CreationImageListener
    extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
	final CreationAdapter creationAdapter;
    
    CreationImageListener(CreationAdapter creationAdapter)
    {
        this.creationAdapter = creationAdapter;
    }
}
