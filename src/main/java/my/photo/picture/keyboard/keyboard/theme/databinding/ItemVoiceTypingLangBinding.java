/*
 * Binds the item_voice_typing_lang layout to four typed child fields plus its RelativeLayout root.
 * inflate builds the tree and passes it to bind, which looks up rel_check, voice_langselection,
 * voice_txt and voicerl_lang in that order and throws on the first one that is missing.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemVoiceTypingLangBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relCheck;

  @NonNull
  public final CheckBox voiceLangselection;

  @NonNull
  public final TextView voiceTxt;

  @NonNull
  public final RelativeLayout voicerlLang;

  /**
   * Stores the given references only. relCheck and voicerlLang share a type, so swapping those two
   * arguments would still compile.
   */
  public ItemVoiceTypingLangBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relCheck, @NonNull CheckBox voiceLangselection,
      @NonNull TextView voiceTxt, @NonNull RelativeLayout voicerlLang) {
    this.rootView = rootView;
    this.relCheck = relCheck;
    this.voiceLangselection = voiceLangselection;
    this.voiceTxt = voiceTxt;
    this.voicerlLang = voicerlLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTypingLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTypingLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_typing_lang, parent, false);
    // True requires a non-null parent; the root was inflated with that parent only to get matching
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTypingLangBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rel_check;
      RelativeLayout relCheck = ViewBindings.findChildViewById(rootView, id);
      if (relCheck == null) {
        break missingId;
      }

      // If rel_check is present but voice_langselection is absent, the break leaves id on
      // voice_langselection and the message names it.
      id = R.id.voice_langselection;
      CheckBox voiceLangselection = ViewBindings.findChildViewById(rootView, id);
      if (voiceLangselection == null) {
        break missingId;
      }

      id = R.id.voice_txt;
      TextView voiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceTxt == null) {
        break missingId;
      }

      id = R.id.voicerl_lang;
      RelativeLayout voicerlLang = ViewBindings.findChildViewById(rootView, id);
      if (voicerlLang == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // even after all four children were found.
      return new ItemVoiceTypingLangBinding((RelativeLayout) rootView, relCheck, voiceLangselection,
          voiceTxt, voicerlLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
