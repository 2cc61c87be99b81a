package my.photo.picture.keyboard.keyboard.theme.devicespecific;

public class DeviceSpecificV11 extends DeviceSpecificLowest {
    @Override
    public int getApiLevel() {
        return 11;
    }
}
