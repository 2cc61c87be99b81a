package com.seltetra.wallpaper.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.seltetra.wallpaper.activity.ImageGenerateResultActivity
import com.seltetra.wallpaper.extra.AiGenerateRequestData
import com.seltetra.wallpaper.model.AiImageGenerateRequest
import com.seltetra.wallpaper.viewmodel.ImageGenerateViewModel
import my.photo.picture.keyboard.keyboard.theme.R
import java.io.File

/**
 * Page 2 of the AI wallpaper screen (image to image): the picked photo is uploaded, the server
 * writes a prompt from it, and that prompt is generated like a typed one on the result screen.
 */
class TransformImageFragment : Fragment() {
    private val viewModel: ImageGenerateViewModel by activityViewModels()
    private lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        status = TextView(context).apply { gravity = Gravity.CENTER }
        val pick = Button(context).apply {
            setText(R.string.transform_pick_photo)
            setOnClickListener {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(pick)
            addView(status)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.generatedPrompt.observe(viewLifecycleOwner) { response ->
            val prompt = response?.data?.prompt ?: return@observe
            status.text = prompt
            AiGenerateRequestData.setImageRequestData(AiImageGenerateRequest(prompt, "", "9:16", true, true))
            startActivity(Intent(requireContext(), ImageGenerateResultActivity::class.java))
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            status.text = ""
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_PHOTO || resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        // The photo is copied to the cache, since the upload reads a file.
        val file = File(requireContext().cacheDir, "transform_photo.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        status.setText(R.string.transform_reading_photo)
        viewModel.imageUpload(requireContext(), file)
    }

    private companion object {
        const val PICK_PHOTO = 4321
    }
}
