/*
 * Keeps in-memory developer settings for choosing the app's base URL between a deployment slot URL
 * and a staging URL, both starting at BuildConfig.BASE_URL. The update methods only record values;
 * baseUrl changes only when setHostBaseUrl runs, so callers set the URLs and selection flags first
 * and call it last.
 */
package com.norbeto.data.repositories

import com.norbeto.BuildConfig

class DeveloperModeRepository {

    private var stagingDeploymentSlot = BuildConfig.BASE_URL
    private var stagingBaseUrl = BuildConfig.BASE_URL
    private var deploymentSlotBaseUrlSelected = false
    private var stagingBaseUrlSelected = true
    private var baseUrl: String = BuildConfig.BASE_URL

    val deploymentSlotBaseUrl: String
        get() = stagingDeploymentSlot

    fun getDeploymentSlotBaseUrlSelected() = deploymentSlotBaseUrlSelected

    fun getStagingBaseUrlSelected() = stagingBaseUrlSelected

    fun getBaseUrl() = baseUrl

    fun getStagingBaseUrl() = stagingBaseUrl

    /**
     * Chooses by deploymentSlotBaseUrlSelected alone: true picks the deployment slot URL, false
     * the staging URL, whatever stagingBaseUrlSelected holds.
     */
    fun setHostBaseUrl() {
        val selectedUrl = if (deploymentSlotBaseUrlSelected) {
            deploymentSlotBaseUrl
        } else {
            stagingBaseUrl
        }
        baseUrl = "$selectedUrl"
    }

    /**
     * Changing a URL here does not alter getBaseUrl until setHostBaseUrl is called again.
     */
    fun updateDeploymentSlotStagingBaseUrl(stagingDeploymentSlot: String) {
        this.stagingDeploymentSlot = stagingDeploymentSlot
    }

    fun updateDeploymentSlotStagingBaseUrlSelected(deploymentSlotBaseUrlSelected: Boolean) {
        this.deploymentSlotBaseUrlSelected = deploymentSlotBaseUrlSelected
    }

    fun updateStagingBaseUrl(stagingBaseUrl: String) {
        this.stagingBaseUrl = stagingBaseUrl
    }

    fun updateStagingBaseUrlSelected(stagingBaseUrlSelected: Boolean) {
        this.stagingBaseUrlSelected = stagingBaseUrlSelected
    }
}
