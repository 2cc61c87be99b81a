package my.photo.picture.keyboard.keyboard.theme.devicespecific;

public class DeviceSpecificV16 extends DeviceSpecificV14 {
    @Override
    public int getApiLevel() {
        return 16;
    }
}
