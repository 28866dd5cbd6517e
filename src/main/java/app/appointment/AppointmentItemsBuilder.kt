/*
 * Builds the ordered list of appointment rows for one appointment state. `buildItems` creates a
 * fresh builder and picks exactly one section by flag priority: cancel, then change, then
 * check-in, otherwise remarks. Every section appends a header, then a details subheader for
 * non-store appointments only, then one address row. After that comes the section's own list rows.
 * Each `add*` call appends to a single mutable list and returns the builder for chaining, so the
 * call order is the row order.
 */
package app.appointment

import androidx.annotation.StringRes
import com.norbeto.R
import app.config.formatStoreShort
import com.norbeto.data.api.responses.locations.Store

class AppointmentItemsBuilder {

    /**
     * Rows are kept in insertion order, and that order is exactly what `getItems` returns.
     */
    private val items: MutableList<AppointmentItem> = mutableListOf()

    /**
     * Returns the builder's own mutable list rather than a copy, so any later `add*` call also
     * changes a list already handed out.
     */
    fun getItems() = items

    fun addHeader(@StringRes text: Int = R.string.checkin_cancel): AppointmentItemsBuilder {
        items.add(AppointmentItem.Header(text))
        return this
    }

    fun addSubHeader(@StringRes text: Int): AppointmentItemsBuilder {
        items.add(AppointmentItem.SubHeader(text))
        return this
    }

    /**
     * The `items` parameter shadows the field, which is why the field is reached through
     * `this.items`.
     */
    fun addBringToAppointment(
        @StringRes text: Int = R.string.checkin_bring_to_appointment,
        items: List<Int>
    ): AppointmentItemsBuilder {
        this.items.add(AppointmentItem.BringToAppointment(text, items))
        return this
    }

    fun addMakeSureToBringBack(
        @StringRes text: Int = R.string.checkin_make_sure_to_bring_back,
        items: List<Int>
    ): AppointmentItemsBuilder {
        this.items.add(AppointmentItem.MakeSureToBringBackItems(text, items))
        return this
    }

    /**
     * The arguments arrive as (storeName, dateAndTime, address, city, street) and are reordered
     * here to match the constructor's positions.
     */
    fun addStoreAppointmentInfo(
        storeName: String,
        dateAndTime: String,
        address: String,
        city: String?,
        street: String?
    ): AppointmentItemsBuilder {
        this.items.add(AppointmentItem.StoreAppointmentInfo(
            storeName,
            address,
            dateAndTime,
            street,
            city
        ))
        return this
    }

    fun addLocationAppointmentInfo(address: String, dateAndTime: String): AppointmentItemsBuilder {
        this.items.add(AppointmentItem.LocationAppointmentInfo(address, dateAndTime))
        return this
    }

    fun addRemark(remarks: HashMap<String, List<String>>?): AppointmentItemsBuilder {
        this.items.add(AppointmentItem.Remark(remarks))
        return this
    }

    /**
     * Both ids have defaults, so a caller can override only the header.
     */
    fun addThingsToBring(@StringRes text: Int = R.string.appointment_checkin_additional_instructions_header,
                         @StringRes contentText: Int = R.string.checkin_cancel_change_additional_instructions_description):
        AppointmentItemsBuilder {
            this.items.add(AppointmentItem.ThingsToBringToAppointment(text, contentText))
            return this
    }

    /**
     * Every call to `buildItems` uses its own new builder, so separate calls never share rows.
     */
    companion object AppointmentItemsFactory {

        private fun addSectionHeaderItems(
            builder: AppointmentItemsBuilder,
            showExtra: Boolean,
            isCancel: Boolean) {

            // Worked example: check-in with showExtra gives [frame, main, extra]. Cancel gives
            // [main, extra] whether or not showExtra is set.
            val list = mutableListOf<Int>()

            val extraText = R.string.checkin_bring_to_appointment_extra_item
            val mainText = R.string.appointment_bring_item_based_on_appt

            if (!isCancel) {
                list.add(R.string.checkin_setup_appointment_bring_frame)
                list.add(mainText)
            } else {
                list.add(mainText)
                list.add(extraText)
            }

            // The contains check stops the cancel branch, which already added the extra item, from
            // adding it a second time.
            if (showExtra && !list.contains(extraText)) {
                list.add(extraText)
            }

            builder.addBringToAppointment(
                items = list
            )
        }

        private fun addAddressItem(
            builder: AppointmentItemsBuilder,
            isStore: Boolean,
            address: String,
            store: Store?,
            dateAndTime: String,
            city: String?,
            street: String?
        ){
            // The store branch ignores `address` and uses the store's name and short format,
            // falling back to empty strings when `store` is null. The location branch ignores
            // `store`, `city` and `street`.
            if (isStore) {
                builder.addStoreAppointmentInfo(
                    store?.name ?: "",
                    dateAndTime,
                    store?.formatStoreShort() ?: "",
                    city,
                    street
                )
            } else {
                builder.addLocationAppointmentInfo(
                        address,
                        dateAndTime
                    )
            }
        }

        private fun addCheckInSection(
            builder: AppointmentItemsBuilder,
            showExtra: Boolean,
            isStore: Boolean,
            userAppointmentAddress: String,
            store: Store?,
            dateAndTime: String,
            city: String?,
            street: String?
        ) {
            builder
                .addHeader()

            // Store appointments skip this subheader because the store row shows their details.
            if (!isStore) {
                builder.addSubHeader(text = R.string.checkin_appointment_details)
            }

            addAddressItem(builder, isStore, userAppointmentAddress, store,
                dateAndTime, city, street)

            addSectionHeaderItems(
                builder,
                showExtra = showExtra,
                isCancel = false
            )
        }

        /**
         * This runs the same steps as the check-in section, except the bring list is built with
         * isCancel = true.
         */
        private fun addCancelSection(
            builder: AppointmentItemsBuilder,
            showExtra: Boolean,
            isStore: Boolean,
            userAppointmentAddress: String,
            store: Store?,
            dateAndTime: String,
            city: String?,
            street: String?
        ) {
            builder
                .addHeader()

            if (!isStore) {
                builder.addSubHeader(text = R.string.checkin_appointment_details)
            }

            addAddressItem(builder, isStore, userAppointmentAddress, store,
                dateAndTime, city, street)

            addSectionHeaderItems(
                builder,
                showExtra = showExtra,
                isCancel = true
            )
        }

        private fun addChangeSection(
            builder: AppointmentItemsBuilder,
            showExtra: Boolean,
            isStore: Boolean,
            userAppointmentAddress: String,
            store: Store?,
            dateAndTime: String,
            city: String?,
            street: String?
        ) {
            val keysText = R.string.checkin_make_sure_to_bring_keys
            val idText = R.string.checkin_make_sure_to_bring_id
            val subscriptionCardText = R.string.checkin_make_sure_to_bring_back_bring_subscription_card
            // With showExtra the reminder lists keys, id and subscription card in that order.
            // Otherwise it lists only the subscription card.
            val idList = listOf(keysText, idText, subscriptionCardText)

            val subscriptionCardIdList = listOf(subscriptionCardText)

            builder.addHeader()

            if (!isStore) {
                builder.addSubHeader(text = R.string.checkin_appointment_details)
            }

            addAddressItem(builder, isStore, userAppointmentAddress, store,
                dateAndTime, city, street)

            // The change section adds no bring-to-appointment list, only this bring-back reminder.
            if (showExtra) {
                builder.addMakeSureToBringBack(
                    items = idList
                )
            } else {
                builder.addMakeSureToBringBack(
                    items = subscriptionCardIdList
                )
            }
        }

        private fun addRemarkSection(
            builder: AppointmentItemsBuilder,
            showExtra: Boolean,
            isStore: Boolean,
            userAppointmentAddress: String,
            store: Store?,
            dateAndTime: String,
            city: String?,
            street: String?,
            remarks: HashMap<String, List<String>>?
        ) {
            builder.addHeader()

            if (!isStore) {
                builder.addSubHeader(text = R.string.checkin_appointment_details)
            }

            addAddressItem(builder, isStore, userAppointmentAddress, store,
                dateAndTime, city, street)

            if (showExtra) {
                // The header id passed here equals the default, and `contentText` keeps its
                // default.
                builder.addThingsToBring(R.string.appointment_checkin_additional_instructions_header)
            }

            // The remarks row is always appended, even when `remarks` is null.
            builder.addRemark(remarks)
        }

        /**
         * Only the first true flag counts: with isCancel and isChange both set, the cancel section
         * is built. When all three flags are false, the remarks section is built, and `remarks` is
         * only read in that case.
         */
        @Suppress("LongParameterList")
        fun buildItems(
            showExtra: Boolean,
            isChange: Boolean,
            isCheckIn: Boolean,
            isCancel: Boolean,
            isStore: Boolean,
            userAppointmentAddress: String,
            store: Store?,
            city: String?,
            street: String?,
            remarks: HashMap<String, List<String>>?,
            appointmentDateAndTime: String
            ): List<AppointmentItem> {
            val builder = AppointmentItemsBuilder()

            when {
                isCancel -> {
                    addCancelSection(builder, showExtra, isStore, userAppointmentAddress, store,
                        appointmentDateAndTime, city, street)
                }
                isChange -> {
                    addChangeSection(builder, showExtra, isStore, userAppointmentAddress, store,
                        appointmentDateAndTime, city, street)
                }
                isCheckIn -> {
                    addCheckInSection(builder, showExtra, isStore, userAppointmentAddress, store,
                        appointmentDateAndTime, city, street)
                }
                else -> {
                    addRemarkSection(builder, showExtra, isStore, userAppointmentAddress, store,
                        appointmentDateAndTime, city, street, remarks)
                }
            }

            // The result is the builder's list itself, and it is never empty, because every
            // section adds at least a header and an address row.
            return builder.getItems()
        }
    }
}
