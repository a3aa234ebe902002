/*
 * Pauses the player when audio focus is lost and resumes it on regain, but only if the pause came
 * from losing focus.
 */
package unnamed;

import android.media.AudioManager;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final Player player;
    public final Player.PlaybackState playbackState;

    public AudioFocusListener(Player player, Player.PlaybackState playbackState) {
        this.player = player;
        this.playbackState = playbackState;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // The flag is cleared after resuming, so a later regain does not resume again.
                if (player.pausedByFocusLoss) {
                    player.resume(player.lastItem, null);
                    player.pausedByFocusLoss = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // All three loss kinds, ducking included, pause alike, and only while a source is
                // loaded.
                if (playbackState.source != null) {
                    player.pause(playbackState.item, (MediaPlayback.Callback) null);
                }
                break;
        }
    }
}
