/*
 * Adapts a list of Emojicon objects to an adapter-backed view, inflating emojicon_item for each
 * new cell. Views are reused through a ViewHolder stored in each view's tag. Every cell shows the
 * emoji's text and forwards taps to the OnEmojiconClickedListener given to
 * setOnEmojiconClickedListener. That listener must be set before a tap, because onClick calls it
 * directly.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import hani.momanii.supernova_emoji_library.emoji.Emojicon;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class EmojiconArrayAdapter extends ArrayAdapter<Emojicon> {
	/**
	 * Holds the useSystemDefault constructor argument.
	 */
	public boolean enabled;
	public EmojiconGridView.OnEmojiconClickedListener listener;

	public EmojiconArrayAdapter(Context context, List<Emojicon> data, boolean useSystemDefault) {
		super(context, R.layout.emojicon_item, data);
		this.enabled = useSystemDefault;
	}

	public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener initOnEmojiconClickedListener) {
		this.listener = initOnEmojiconClickedListener;
	}

	public class ViewHolder {
		public EmojiconTextView emojiIcon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A view is inflated and its holder cached in the tag only when no recycled view is
		// offered. Otherwise the tag supplies the holder and skips findViewById.
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
			holder = new ViewHolder();

			holder.emojiIcon = convertView.findViewById(R.id.emojicon_icon);

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		Emojicon emoji = getItem(position);
		holder.emojiIcon.setText(emoji.getEmoji());
		
		// A fresh click listener replaces any earlier one on a recycled view, so a tap reports the
		// item at this getView's position.
		holder.emojiIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onEmojiconClicked(getItem(position));
			}
		});

		return convertView;
	}

}
