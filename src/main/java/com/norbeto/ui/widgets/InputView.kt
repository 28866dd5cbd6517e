/*
 * Wraps a text field in a styled card with a header, an error label and one trailing button, and
 * recolours it as the user types, focuses or gets an error. At construction the XML attributes
 * pick the header string and one of three input modes (text, password or search), which sets up
 * the trailing button and the field's end constraint. Setting text or error, a text change and a
 * focus change all go through resolveState, which picks a State. Assigning state then runs
 * bindState, which applies that state's colours through showState.
 */
package com.norbeto.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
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
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bound in init right after inflation, so every other member can use it once construction has
     * finished.
     */
    private val binding: WidgetInputBinding

    var headerText: String? = null
        set(value) {
            binding.widgetInputHeader.text = value
            field = value
        }

    /**
     * The setter writes to the EditText and then recomputes the visual state from the new value.
     */
    var text: String? = null
        set(value) {
            binding.widgetInputEditText.setText(value)
            field = value
            resolveState(value)
        }

    /**
     * The state is recomputed from the EditText's current contents rather than the text field, so
     * it still reflects edits the user made after text was last assigned.
     */
    var error: String? = null
        set(value) {
            binding.widgetInputError.text = value
            field = value
            resolveState(binding.widgetInputEditText.text.toString())
        }

    /**
     * The setter has no equality check, so every assignment re-applies the colours, even when the
     * state is unchanged.
     */
    private var state = State.EMPTY
        set(value) {
            bindState(value)
            field = value
        }

    /**
     * The layout must be inflated and bound before the styled attributes are read, because the
     * header and input-mode setup write to binding. The TypedArray is recycled only after all the
     * helpers that use it have run.
     */
    init {
        inflate(context, R.layout.widget_input, this)
        binding = WidgetInputBinding.bind(getChildAt(0))
        context.obtainStyledAttributes(attrs, R.styleable.InputView).apply {
            // Attribute index 0 holds the header's string resource, which is resolved through
            // LokaliseResources rather than plain resources.
            val headerCustomKey = getResourceIdOrNull(0)
            val headerId = LokaliseResources(context).getString(headerCustomKey)
            binding.widgetInputHeader.text = headerId

            bindInputTypeState(this)
            setOnTextChangeListener()
            setOnFocusChangeListener()
            increaseTouchArea()

            recycle()
        }
    }

    /**
     * The ordinals are matched against the integer stored in attribute index 1, so reordering
     * these entries changes which mode an existing layout gets.
     */
    enum class InputType { TEXT, PASSWORD, SEARCH }

    /**
     * resolveState picks one of these values, and bindState maps each one to a colour set.
     */
    enum class State { EMPTY, ACTIVE, INACTIVE, ERROR }

    /**
     * Registers an extra listener on the inner EditText; it does not replace the one that drives
     * resolveState.
     */
    fun onTextChanged(action: (String) -> Unit) {
        binding.widgetInputEditText.onTextChanged { action(it) }
    }

    private fun bindInputTypeState(attributes: TypedArray) {
        val inputType = attributes.getInteger(
            1,
            InputType.TEXT.ordinal
        )

        // An integer with no matching ordinal gives null and falls through to TEXT. For example, 2
        // selects SEARCH, while 5 selects the text mode.
        when (InputType.values().firstOrNull { it.ordinal == inputType }) {
            InputType.PASSWORD -> showInputTypePasswordState()
            InputType.SEARCH -> showInputTypeSearchState()
            else -> showInputTypeTextState()
        }
    }

    private fun setOnTextChangeListener() {
        binding.widgetInputEditText.onTextChanged { resolveState(input = it) }
    }

    private fun setOnFocusChangeListener() {
        binding.widgetInputEditText.setOnFocusChangeListener { _, _ -> resolveState(input = binding.widgetInputEditText.text.toString()) }
    }

    private fun increaseTouchArea() {
        // A click anywhere on the inner layout focuses the field and moves the cursor to the end
        // of the text, so the user doesn't have to hit the EditText itself.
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
     * The checks run in priority order: a non-blank error wins over focus, and focus wins over
     * content. A focused field with empty input is ACTIVE, not EMPTY. An error of " " is blank, so
     * it doesn't count as an error.
     */
    private fun resolveState(input: String?) {
        state = when {
            !error.isNullOrBlank() -> State.ERROR
            binding.widgetInputEditText.hasFocus() -> State.ACTIVE
            input.isNullOrBlank() -> State.EMPTY
            else -> State.INACTIVE
        }
    }

    private fun bindState(state: State) {
        when (state) {
            State.EMPTY -> bindEmptyState()
            State.ACTIVE -> bindActiveState()
            State.INACTIVE -> bindInactiveState()
            State.ERROR -> bindErrorState()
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
            cardBackgroundColor = R.color.white
        )
    }

    private fun bindActiveState() {
        showState(
            headerTextColor = R.color.bright_sky_blue,
            inputTextColor = R.color.bright_sky_blue,
            strokeColor = R.color.bright_sky_blue,
            cardBackgroundColor = R.color.white
        )
    }

    private fun bindEmptyState() {
        showState(
            headerTextColor = R.color.grey,
            inputTextColor = R.color.grey,
            strokeColor = R.color.alto,
            cardBackgroundColor = R.color.white
        )
    }

    /**
     * All arguments are colour resource ids resolved here. errorIsVisible defaults to false, so
     * the error label is visible only when bindErrorState passes true.
     */
    private fun showState(
        @ColorRes headerTextColor: Int,
        @ColorRes inputTextColor: Int,
        @ColorRes strokeColor: Int,
        @ColorRes cardBackgroundColor: Int,
        errorIsVisible: Boolean = false
    ) {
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

        binding.widgetInputImageButton.setImageDrawable(context.getDrawable(R.drawable.ic_erase))
        binding.widgetInputImageButton.show()
        constraintInputEndToStartOfImageButton()

        // In the text mode, the trailing button clears the field's contents.
        binding.widgetInputImageButton.setOnClickListener {
            binding.widgetInputEditText.text.clear()
        }

        showInputCharacters()
    }

    private fun showInputTypePasswordState() {
        binding.widgetInputToggleButton.show()

        binding.widgetInputImageButton.hide()
        // In the password mode, the field's end is constrained to the toggle button, and extra
        // bottom padding is added to the layout.
        constraintInputEndToStartOfToggleButton()
        setBottomPadding()

        hideInputCharacters()

        togglePassword()
    }

    private fun showInputTypeSearchState() {
        // Search mode capitalises each word. It also removes any click listener from the image
        // button, so the search icon does nothing when tapped.
        binding.widgetInputEditText.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS

        binding.widgetInputToggleButton.hide()

        binding.widgetInputImageButton.setImageDrawable(context.getDrawable(R.drawable.ic_search))
        binding.widgetInputImageButton.show()
        constraintInputEndToStartOfImageButton()

        binding.widgetInputImageButton.setOnClickListener(null)

        showInputCharacters()
    }

    private fun constraintInputEndToStartOfImageButton() {
        // The constraints are cloned from the live layout first, so only the EditText's end anchor
        // changes and every other constraint stays as it is.
        ConstraintSet().apply {
            clone(binding.widgetInputLayout)
            connect(R.id.widgetInputEditText, ConstraintSet.END, R.id.widgetInputImageButton, ConstraintSet.START)
            applyTo(binding.widgetInputLayout)
        }
    }

    private fun setBottomPadding() {
        // The dimension is truncated to whole pixels. Left, top and right padding keep their
        // current values.
        val spacingMedium = resources.getDimension(R.dimen.spacing_medium).toInt()
        binding.widgetInputLayout.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, spacingMedium)
        }
    }

    private fun constraintInputEndToStartOfToggleButton() {
        ConstraintSet().apply {
            clone(binding.widgetInputLayout)
            connect(R.id.widgetInputEditText, ConstraintSet.END, R.id.widgetInputToggleButton, ConstraintSet.START)
            applyTo(binding.widgetInputLayout)
        }
    }

    private fun togglePassword() {
        // When the toggle is checked the password is shown in clear text, and when it is unchecked
        // the characters are masked. The listener is set only in the password mode.
        binding.widgetInputToggleButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showInputCharacters()
            } else {
                hideInputCharacters()
            }
        }
    }

    // Switching the transformation method resets the cursor, so the selection is restored afterwards
    private fun showInputCharacters() {
        val selectionStart = binding.widgetInputEditText.selectionStart
        val selectionEnd = binding.widgetInputEditText.selectionEnd
        binding.widgetInputEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.widgetInputEditText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * This mirrors showInputCharacters but masks the characters instead.
     */
    private fun hideInputCharacters() {
        val selectionStart = binding.widgetInputEditText.selectionStart
        val selectionEnd = binding.widgetInputEditText.selectionEnd
        binding.widgetInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.widgetInputEditText.setSelection(selectionStart, selectionEnd)
    }
}
