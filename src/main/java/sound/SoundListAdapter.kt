/*
 * RecyclerView adapter that draws SoundItemUiState rows and routes taps to the play, pause and
 * choose lambdas it receives. Item comparisons come from the companion diffCallback, which
 * identifies rows by sound id. Drawing happens in the payload overload of onBindViewHolder through
 * SoundViewHolder.bind.
 */
package sound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.dpToPx
import analytics.hide
import analytics.setPressAnimatedClick
import app.base.BaseAdapter
import app.binding.TrackItemBinding
import com.bumptech.glide.Glide
import com.mycartooncharacter.princess.prince.R
import kotlin.coroutines.CoroutineContext

class SoundListAdapter(
    context: Context, private val onPauseTrack: (SoundItemUiState) -> Unit,
    private val onPlayTrack: (SoundItemUiState) -> Unit,
    private val onChosenTrack: (SoundItemUiState) -> Unit
) : BaseAdapter<SoundItemUiState>(diffCallback, emptyList(), context), CoroutineScope {

    /**
     * The adapter is its own coroutine scope, and that scope runs on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Left empty because rows are bound in the three-argument onBindViewHolder instead.
     */
    override fun onBindItem(holder: RecyclerView.ViewHolder?, positon: Int) {
        return
    }

    override fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without a parent, so the card's layout params are set here: full width,
        // wrap-content height and an 8 dp top margin.
        val trackItemBinding =
            TrackItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        trackItemBinding.soundCardView.let {
            it.layoutParams = ViewGroup.MarginLayoutParams(params).apply { topMargin = 8.dpToPx }
        }
        return SoundViewHolder(trackItemBinding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The cast throws if the holder is not a SoundViewHolder; the exception is printed and the
        // row stays unbound.
        try {
            getItem(position)?.let {
                (holder as SoundViewHolder).bind(it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    inner class SoundViewHolder(private val binding: TrackItemBinding) :
        RecyclerView.ViewHolder(binding.soundCardView) {
        fun bind(soundState: SoundItemUiState) {
            binding.tvTrackName.apply { isSelected = true }.text = soundState.sound.name
            binding.tvArtist.apply { isSelected = true }.text = soundState.sound.description
            // A dummy sound replaces the name with the "no sound" string, shows the mute icon and
            // hides the play/pause state icon.
            if (soundState.sound.isDummy()) {
                binding.tvTrackName.text = binding.ivThumbTrack.context.getString(R.string.no_sound)
                binding.ivThumbTrack.setImageResource(R.drawable.mute)
                binding.ivTrackState.hide()
            } else {
                binding.ivTrackState.visibility = View.VISIBLE
                binding.ivTrackState.setImageResource(
                    if (soundState.isPlaying) R.drawable.ic_pause else R.drawable.ic_resume
                )
            }
            // A chosen row gets the same translucent tint on both its background and its card
            // stroke; other rows get white with a faint dark stroke.
            binding.soundContainer.setBackgroundColor(
                if (soundState.isChosen) Color.parseColor("#33F87C56") else Color.WHITE
            )
            binding.soundCardView.apply {
                strokeColor = if (soundState.isChosen) Color.parseColor("#33F87C56") else Color.parseColor("#1A000000")
            }
            Glide.with(itemView).load(soundState.sound.thumb).into(binding.ivThumbTrack)
            // The tap sets isChosen on the list's own item object before calling onChosenTrack. It
            // then picks pause or play from the current isPlaying, which it leaves unchanged.
            binding.soundCardView.setPressAnimatedClick {
                soundState.isChosen = true
                onChosenTrack(soundState)
                if (soundState.isPlaying) {
                    onPauseTrack(soundState)
                } else {
                    onPlayTrack(soundState)
                }
            }
        }
    }

    companion object {
        /**
         * Rows count as the same item when their sound ids match. They are redrawn when the sound
         * or any of the three flags differs.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SoundItemUiState>() {
            override fun areItemsTheSame(
                oldItem: SoundItemUiState,
                newItem: SoundItemUiState
            ): Boolean {
                return oldItem.sound.id == newItem.sound.id
            }

            override fun areContentsTheSame(
                oldItem: SoundItemUiState,
                newItem: SoundItemUiState
            ): Boolean {
                return oldItem.sound == newItem.sound
                        && oldItem.isChosen == newItem.isChosen
                        && oldItem.isPlaying == newItem.isPlaying
                        && oldItem.isChosenForPreviewAudio == newItem.isChosenForPreviewAudio
            }
        }
    }
}
