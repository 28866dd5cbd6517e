/*
 * Builds interaction event names from a subclass's screenName and an overridable suffix, and sends
 * them through an AnalyticsRepository. createInteractionInstance wraps the protected senders in an
 * AnalyticsHelper bound to one repository, by default the one in LocalAnalyticsHelper. The
 * companion factories create a subclass by reflection and then call its member
 * createInteractionInstance, so they must run inside composition.
 */
package com.norbeto.common.analytics

import androidx.compose.runtime.Composable

import com.norbeto.analytics.LogInteractionEvent
import com.norbeto.data.repositories.AnalyticsRepository

abstract class BaseAnalyticsEvents {

    abstract val screenName: String
    /**
     * Overrides must include any separator, because logBack joins the two strings directly.
     */
    open val backClickEvent: String = BACK_EVENT
    open val continueClickEvent: String = CONTINUE_EVENT

    /**
     * Sends eventName exactly as given, with no screenName prefix.
     */
    protected fun logInteractionEvent(eventName: String, analyticsHelper: AnalyticsRepository) {
        analyticsHelper.sendEvent(LogInteractionEvent(eventName))
    }

    protected fun logContinue(analyticsHelper: AnalyticsRepository) {
        // For example, screenName "cart" with the default suffix sends "cart_continue".
        analyticsHelper.sendEvent(
            LogInteractionEvent("$screenName$continueClickEvent")
        )
    }

    protected fun logBack(analyticsHelper: AnalyticsRepository) {
        analyticsHelper.sendEvent(
            LogInteractionEvent("$screenName$backClickEvent")
        )
    }

    @Composable
    open fun createInteractionInstance(
        analyticsHelper: AnalyticsRepository = LocalAnalyticsHelper.current,
    ): AnalyticsHelper {
        // The returned helper keeps the repository resolved at this call, even if the composition
        // local later changes.
        return object : AnalyticsHelper {
            override fun logContinue() {
                // The qualified receiver is needed because an unqualified logContinue here would
                // call the object's own override and recurse.
                this@BaseAnalyticsEvents.logContinue(analyticsHelper)
            }

            override fun logBack() {
                this@BaseAnalyticsEvents.logBack(analyticsHelper)
            }
        }
    }

    companion object {
        const val CONTINUE_EVENT = "_continue"
        const val BACK_EVENT = "_back"

        /** Instantiates [T] through its constructor taking a [K] and returns its interaction helper. */
        @Composable
        inline fun <reified T : BaseAnalyticsEvents, reified K> createInteractionInstance(constructorArgument: K): AnalyticsHelper {
            // T must declare a constructor whose single parameter type is exactly K's class,
            // otherwise getDeclaredConstructor throws NoSuchMethodException.
            return T::class.java.getDeclaredConstructor(K::class.java)
                .newInstance(constructorArgument)
                .createInteractionInstance()
        }

        /** Instantiates [T] through its constructor taking the screen name and returns its interaction helper. */
        @Composable
        inline fun <reified T : BaseAnalyticsEvents> createInteractionInstance(
            screenName: String,
        ): AnalyticsHelper {
            // Because screenName::class.java is String, T needs a constructor taking exactly one
            // String.
            return T::class.java.getDeclaredConstructor(screenName::class.java)
                .newInstance(screenName)
                .createInteractionInstance()
        }
    }
}
