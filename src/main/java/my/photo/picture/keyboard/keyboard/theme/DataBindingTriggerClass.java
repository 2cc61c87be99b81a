/*
 * Empty class whose only content is the @BindingBuildInfo annotation.
 */
package my.photo.picture.keyboard.keyboard.theme;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
