/*
 * Holds one ferry stop as an IStop: its routes, its services and two flags saying whether those
 * services are complete.
 */
package com.zaltaza.busfinder.dal

data class FerryStop(
    private val stopId:String,
    override val mode:Int=0,
    override val latitude:Double=0.0,
    override val longitude:Double=0.0,
    override val name:String,
    override val details:String?=null,
    private var _completeServices:Boolean=false,
    private var _fullDayCompleteServices:Boolean=false,
    val routeIds:List<String>,
    override var services: List<StopService>?) :IStop {
    override val id: String
        get() = stopId

    override fun hasCompleteServices(fullDay: Boolean): Boolean {
        // fullDay picks which flag answers; each flag changes only through its setter below.
        return if (fullDay) _fullDayCompleteServices else _completeServices
    }

    fun setHasCompleteServices(value: Boolean) {
        _completeServices = value
    }

    fun setHasFullDayCompleteServices(value: Boolean) {
        _fullDayCompleteServices = value
    }
    /**
     * The service of the given run among this stop's services, or null.
     */
    override fun findServiceByRunId(runId: String): StopService? {
        // A null services list, or a service with no run, gives no match; the first match wins.
        return services?.firstOrNull { s -> s.run?.run_id == runId }
    }
}
