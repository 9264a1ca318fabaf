package com.talmelio.kuisseberapagregetlo;

import com.talmelio.seberapagregetlo.R;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Gives every clip 200 ms under Robolectric. The looped background music is given an hour, since
 * Robolectric's player posts two events at the end of each loop and so doubles them loop by loop.
 */
final class Sounds {

    static void play() {
        // Only these two exact android.resource uris get an hour; every other source, other forms
        // of the same clip included, gets 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) ->
                new ShadowMediaPlayer.MediaInfo(source.equals(clip(R.raw.bg_sound)) || source.equals(clip(R.raw.bg_sound_loud)) ? 3600000 : 200, 0));
    }

    private static DataSource clip(int id) {
        return DataSource.toDataSource("android.resource://com.talmelio.seberapagregetlo/" + id);
    }
}
