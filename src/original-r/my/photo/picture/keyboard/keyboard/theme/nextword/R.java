package my.photo.picture.keyboard.keyboard.theme.nextword;

public final class R {
}
