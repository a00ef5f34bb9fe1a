/*
 * An empty final class with no members and no behaviour.
 */
package com.ralvitix.hd.night.vision.camera.app;

public final class EmptyPlaceholder
{
}
