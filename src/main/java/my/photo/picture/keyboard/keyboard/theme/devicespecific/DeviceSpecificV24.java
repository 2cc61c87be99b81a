package my.photo.picture.keyboard.keyboard.theme.devicespecific;

public class DeviceSpecificV24 extends DeviceSpecificV19 {
    @Override
    public int getApiLevel() {
        return 24;
    }
}
