/*
 * Pairs each address field that can fail validation with the string resource id of its message,
 * carried in errorResId, so a field's error text can be found from its constant alone.
 */
package presentation.forms

import androidx.annotation.StringRes
import com.norbeto.R

/**
 * The message an invalid address field shows.
 */
enum class FormErrorType(@StringRes val errorResId: Int) {
    STREET_INVALID(R.string.update_address_invalid_street),
    HOUSE_NUMBER_INVALID(R.string.update_address_invalid_house_number),
    HOUSE_NUMBER_SUFFIX_INVALID(R.string.update_address_invalid_house_number_suffix),
    ZIP_CODE_INVALID(R.string.update_address_invalid_zipcode),
    CITY_INVALID(R.string.update_address_invalid_city),
}
