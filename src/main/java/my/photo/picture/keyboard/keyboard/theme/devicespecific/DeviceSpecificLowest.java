package my.photo.picture.keyboard.keyboard.theme.devicespecific;

public class DeviceSpecificLowest implements DeviceSpecific {
    @Override
    public int getApiLevel() {
        return 1;
    }
}
