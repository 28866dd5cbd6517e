/*
 * A custom LinearLayout that inflates a labelled text field and recolors it according to one of
 * four visual states. Styled attributes are read once in init to set the header text and the input
 * mode: plain text with a clear button, password with a visibility toggle, or search with a fixed
 * icon. Text edits, focus changes and writes to error or text all go through resolveState, which
 * picks a state and passes it to bindState and then showState to set colors and error visibility.
 * A set error outranks focus, and focus outranks content.
 */
package com.norbeto.presentation.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.databinding.WidgetInputBinding
import com.norbeto.utils.getResourceIdOrNull
import com.norbeto.utils.getString
import com.norbeto.utils.hide
import com.norbeto.utils.onTextChanged
import com.norbeto.utils.show

import timber.log.Timber

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Ordinals are matched against the integer at styleable index 1 in bindInputTypeState, so
     * reordering these constants changes which mode a layout value selects.
     */
    enum class InputType {
        TEXT,
        PASSWORD,
        SEARCH
    }

    /**
     * init never calls resolveState, so no state colors are applied until the first text change,
     * focus change or write to error or text.
     */
    enum class State {
        EMPTY,
        ACTIVE,
        INACTIVE,
        ERROR
    }

    /**
     * A non-blank message forces ERROR whatever the focus; null or blank lets the state fall back
     * to focus and content. The message is put on the view before the state is resolved.
     */
    var error: String? = null
        set(value) {
            binding.widgetInputError.text = value
            field = value
            resolveState(binding.widgetInputEditText.text.toString())
        }
    var headerText: String? = null
        set(value) {
            binding.widgetInputHeader.text = value
            field = value
        }
    /**
     * The getter returns the backing field, so reading text gives the last value assigned here,
     * not what the user has typed since.
     */
    var text: String? = null
        set(value) {
            binding.widgetInputEditText.setText(value)
            field = value
            resolveState(value)
        }

    private var state = State.EMPTY
    private var inputType: InputType? = null
    /**
     * Recycled at the end of init, so it must not be read after construction.
     */
    private val attributes: TypedArray
    private val binding: WidgetInputBinding

    init {
        // attachToRoot is true, so the widget layout becomes the children of this LinearLayout.
        binding = WidgetInputBinding.inflate(LayoutInflater.from(context), this, true)
        attributes = context.obtainStyledAttributes(attrs, R.styleable.InputView)
        val headerTextId = attributes.getResourceIdOrNull(0)
        binding.widgetInputHeader.text = LokaliseResources(context).getString(headerTextId)
        bindInputTypeState(attributes)
        setOnTextChangeListener()
        setOnFocusChangeListener()
        increaseTouchArea()
        // Every attribute read, including the one in bindInputTypeState, must happen before this
        // call.
        attributes.recycle()
    }

    private fun setState(value: State) {
        bindState(value)
        state = value
    }

    private fun bindInputTypeState(attributes: TypedArray) {
        // Example: a layout value of 1 maps to PASSWORD; a value such as 5 matches no ordinal,
        // leaves inputType null and falls into the else branch, which sets up text mode.
        val inputTypeValue = attributes.getInteger(1, InputType.TEXT.ordinal)
        inputType = InputType.values().firstOrNull { it.ordinal == inputTypeValue }
        when (inputType) {
            InputType.TEXT -> {
                showInputTypeTextState()
            }
            InputType.PASSWORD -> {
                showInputTypePasswordState()
            }
            InputType.SEARCH -> {
                showInputTypeSearchState()
            }
            else -> {
                showInputTypeTextState()
            }
        }
    }

    private fun setOnTextChangeListener() {
        // Each edit re-resolves with the new text; for example, clearing an unfocused field moves
        // it from INACTIVE to EMPTY.
        binding.widgetInputEditText.onTextChanged { resolveState(it) }
    }

    private fun setOnFocusChangeListener() {
        // Both gaining and losing focus re-resolve; on losing focus a field with content becomes
        // INACTIVE and an empty one EMPTY, unless an error is set.
        binding.widgetInputEditText.setOnFocusChangeListener { _, _ ->
            resolveState(binding.widgetInputEditText.text.toString())
        }
    }

    private fun increaseTouchArea() {
        // Tapping anywhere on the outer layout focuses the field and puts the cursor after the
        // last character; if that index is rejected, the exception is logged and the cursor goes
        // to 0.
        binding.widgetInputLayout.setOnClickListener {
            binding.widgetInputEditText.requestFocus()
            try {
                binding.widgetInputEditText.setSelection(binding.widgetInputEditText.text.length)
            } catch (exception: IndexOutOfBoundsException) {
                Timber.e(exception)
                binding.widgetInputEditText.setSelection(0)
            }
        }
    }

    /**
     * Adds a caller's text listener. In TEXT mode, or when inputType is null, it also shows the
     * clear button for non-empty text and hides it for empty text; without this call the clear
     * button hidden by showInputTypeTextState is never shown.
     */
    fun onTextChanged(action: (text: String) -> Unit) {
        binding.widgetInputEditText.onTextChanged {
            if (inputType == InputType.TEXT || inputType == null) {
                if (it.isEmpty()) binding.widgetInputImageButton.hide()
                else binding.widgetInputImageButton.show()
            }
            action.invoke(it)
        }
    }

    private fun resolveState(value: String?) {
        // The order sets priority: a focused field with error "Required" is ERROR, a focused empty
        // field is ACTIVE, and an unfocused field holding "   " is EMPTY, because blank counts as
        // empty.
        val state = when {
            error.isNullOrBlank().not() -> State.ERROR
            binding.widgetInputEditText.hasFocus() -> State.ACTIVE
            value.isNullOrBlank() -> State.EMPTY
            else -> State.INACTIVE
        }
        setState(state)
    }

    private fun bindState(state: State) {
        when (state) {
            State.EMPTY -> {
                bindEmptyState()
            }
            State.ACTIVE -> {
                bindActiveState()
            }
            State.INACTIVE -> {
                bindInactiveState()
            }
            State.ERROR -> {
                bindErrorState()
            }
        }
    }

    private fun bindErrorState() {
        showState(
            headerTextColor = R.color.black,
            inputTextColor = R.color.black,
            strokeColor = R.color.status_error,
            cardBackgroundColor = R.color.status_error_background,
            errorIsVisible = true
        )
    }

    private fun bindInactiveState() {
        showState(
            headerTextColor = R.color.black,
            inputTextColor = R.color.black,
            strokeColor = R.color.alto,
            cardBackgroundColor = R.color.white,
            errorIsVisible = false
        )
    }

    private fun bindActiveState() {
        showState(
            headerTextColor = R.color.bright_sky_blue,
            inputTextColor = R.color.bright_sky_blue,
            strokeColor = R.color.bright_sky_blue,
            cardBackgroundColor = R.color.white,
            errorIsVisible = false
        )
    }

    private fun bindEmptyState() {
        showState(
            headerTextColor = R.color.grey,
            inputTextColor = R.color.grey,
            strokeColor = R.color.alto,
            cardBackgroundColor = R.color.white,
            errorIsVisible = false
        )
    }

    private fun showState(
        @ColorRes
        headerTextColor: Int,
        @ColorRes
        inputTextColor: Int,
        @ColorRes
        strokeColor: Int,
        @ColorRes
        cardBackgroundColor: Int,
        errorIsVisible: Boolean
    ) {
        // Each color resource id is resolved through the context before it is applied.
        binding.widgetInputHeader.setTextColor(context.getColor(headerTextColor))
        binding.widgetInputEditText.setTextColor(context.getColor(inputTextColor))
        binding.widgetInputCard.apply {
            setStrokeColor(context.getColor(strokeColor))
            setCardBackgroundColor(context.getColor(cardBackgroundColor))
        }
        binding.widgetInputError.isVisible = errorIsVisible
    }

    private fun showInputTypeTextState() {
        binding.widgetInputToggleButton.hide()
        binding.widgetInputImageButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_erase))
        binding.widgetInputImageButton.hide()
        // Clearing the text triggers the text listeners, which resolve the state again and, when
        // onTextChanged was used, hide this button.
        binding.widgetInputImageButton.setOnClickListener {
            binding.widgetInputEditText.text?.clear()
        }
        showInputCharacters()
    }

    private fun showInputTypePasswordState() {
        binding.widgetInputToggleButton.show()
        binding.widgetInputImageButton.hide()
        hideInputCharacters()
        // Characters start masked; the toggle listener then switches between masked and visible on
        // each check change.
        togglePassword()
    }

    private fun showInputTypeSearchState() {
        // Search mode overrides the field's input type with capitalized-word text, and the icon is
        // given no click action.
        binding.widgetInputEditText.inputType =
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS
        binding.widgetInputToggleButton.hide()
        binding.widgetInputImageButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_search))
        binding.widgetInputImageButton.show()
        binding.widgetInputImageButton.setOnClickListener(null)
        showInputCharacters()
    }

    private fun togglePassword() {
        binding.widgetInputToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showInputCharacters()
            } else {
                hideInputCharacters()
            }
        }
    }

    private fun showInputCharacters() {
        // The selection is captured before the transformation method is swapped and restored
        // afterwards, so the cursor keeps its position across the change.
        val selectionStart = binding.widgetInputEditText.selectionStart
        val selectionEnd = binding.widgetInputEditText.selectionEnd
        binding.widgetInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.widgetInputEditText.setSelection(selectionStart, selectionEnd)
    }

    private fun hideInputCharacters() {
        val selectionStart = binding.widgetInputEditText.selectionStart
        val selectionEnd = binding.widgetInputEditText.selectionEnd
        binding.widgetInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.widgetInputEditText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Takes raw android.text.InputType flags, not the widget's own InputType enum, and can
     * overwrite the flags set in search mode.
     */
    fun setInputType(inputType: Int) {
        binding.widgetInputEditText.setInputType(inputType)
    }

    fun setMaxLengthCharacters(maxLength: Int) {
        // Replaces every existing filter on the field with a single length limit.
        binding.widgetInputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}
