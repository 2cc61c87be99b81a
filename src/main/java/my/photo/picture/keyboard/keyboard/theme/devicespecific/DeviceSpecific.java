package my.photo.picture.keyboard.keyboard.theme.devicespecific;

/**
 * What differs between Android versions for the keyboard. MainApp picks the implementation for the
 * running API level.
 */
public interface DeviceSpecific {
    /** @return the lowest API level this implementation is meant for. */
    int getApiLevel();
}
