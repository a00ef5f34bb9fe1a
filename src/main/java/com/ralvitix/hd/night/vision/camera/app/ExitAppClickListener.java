package com.ralvitix.hd.night.vision.camera.app;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app of the exit list.
 */
final class ExitAppClickListener extends FrontAppClickListener
{
    /**
     * Items must be AppItem entries, in the order the exit list shows them.
     */
    ExitAppClickListener(final Activity_Exit activity, final ArrayList items) {
        super(activity, items);
    }
}
