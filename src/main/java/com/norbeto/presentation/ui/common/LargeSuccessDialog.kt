/*
 * A Dialog whose content comes entirely from its constructor arguments. onCreate runs when the
 * dialog is first created, and the values are fixed for the dialog's lifetime.
 */
package com.norbeto.presentation.ui.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.norbeto.databinding.DialogLargeSuccessPopupBinding

/**
 * Success popup with an image, a title and a message; the close button dismisses it.
 */
class LargeSuccessDialog(
    context: Context,
    private val image: Drawable,
    private val title: String,
    private val message: String
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLargeSuccessPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.dialogLargeSuccessPopupImage.setImageDrawable(image)
        binding.dialogLargeSuccessPopupTitle.text = title
        binding.dialogLargeSuccessPopupMessage.text = message
        binding.dialogLargeSuccessPopupCloseButton.setOnClickListener { dismiss() }
    }
}
