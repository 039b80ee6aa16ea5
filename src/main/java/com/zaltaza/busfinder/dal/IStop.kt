package com.zaltaza.busfinder.dal

import java.io.Serializable

/**
 * A Kotlin interface, so that FerryStop (Kotlin) can implement it with properties; Java sees
 * the same getters and setServices.
 */
interface IStop : Serializable {
    companion object {
        const val MODE_TRAM = 1
        const val MODE_BUS = 2
        const val MODE_TRAIN = 0
        const val MODE_NIGHTRIDER = 4
        const val MODE_VLINE = 3
        const val MODE_FERRY = 200
    }

    val details: String?

    val id: String

    val latitude: Double

    val longitude: Double

    val mode: Int

    val name: String

    var services: List<@JvmSuppressWildcards StopService>?

    fun findServiceByRunId(runId: String): StopService?

    fun hasCompleteServices(fullDay: Boolean): Boolean
}
