/*
 * Holds one audio output setup: a fixed track format plus mutable playback capabilities, the
 * chosen device, the tunneling flag, a feature index, a skipped-buffer count and a
 * noise-suppressor flag.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceConfig {
  public final TrackFormat standardAudioFormat;
  public PlaybackCapabilities playbackCapabilities;
  public AudioDeviceInfo selectedDevice;
  public boolean isTunnelingEnabled;
  public int selectedAdvancedFeaturesIndex;
  public int numberOfSkippedBuffers;
  public boolean isNoiseSuppressorEnabled;

  /**
   * Copies field by field; object fields such as the format and the device become shared
   * references, not clones.
   */
  public AudioDeviceConfig(final AudioDeviceConfig configToCopy) {
    this.standardAudioFormat = configToCopy.standardAudioFormat;
    this.playbackCapabilities = configToCopy.playbackCapabilities;
    this.selectedDevice = configToCopy.selectedDevice;
    this.isTunnelingEnabled = configToCopy.isTunnelingEnabled;
    this.selectedAdvancedFeaturesIndex = configToCopy.selectedAdvancedFeaturesIndex;
    this.numberOfSkippedBuffers = configToCopy.numberOfSkippedBuffers;
    this.isNoiseSuppressorEnabled = configToCopy.isNoiseSuppressorEnabled;
  }

  /**
   * Starts with default capabilities, index 0 and -1 skipped buffers; the device stays null and
   * both flags stay false.
   */
  public AudioDeviceConfig(final TrackFormat audioFormat) {
    this.standardAudioFormat = audioFormat;
    this.playbackCapabilities = PlaybackCapabilities.DEFAULT;
    this.selectedAdvancedFeaturesIndex = 0;
    this.numberOfSkippedBuffers = -1;
  }
}
