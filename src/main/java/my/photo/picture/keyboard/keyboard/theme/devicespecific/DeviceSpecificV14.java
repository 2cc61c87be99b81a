package my.photo.picture.keyboard.keyboard.theme.devicespecific;

public class DeviceSpecificV14 extends DeviceSpecificV11 {
    @Override
    public int getApiLevel() {
        return 14;
    }
}
