/*
 * Groups a state's name, short numeric id and its list of programs.
 */
package com.melsatro.csma.services.data.msi.models

import androidx.annotation.Keep

@Keep
data class StateModel(
    val name:String? = null,
    val id:Short = 0,
    val programs:List<ProgramModel> = emptyList()
)
