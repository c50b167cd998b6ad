/*
 * Builds Region and Program values from one country and its state list. It returns the regions in
 * state order together with a map from each region to its programs. A Region is made from the
 * given country and a state's name.
 */
package com.melsatro.csma.aaa_needs_organized.model.data.mapper

import com.melsatro.csma.aaa_needs_organized.model.data.Location
import com.melsatro.csma.aaa_needs_organized.model.data.Program
import com.melsatro.csma.aaa_needs_organized.model.data.Region
import com.melsatro.csma.services.data.msi.models.CountryModel
import com.melsatro.csma.services.data.msi.models.ProgramModel
import com.melsatro.csma.services.data.msi.models.StateModel
import com.melsatro.csma.services.data.msi.models.StateModelWrapper

object ProgramMapper {
    data class CachedProgramsAndRegions(
        val cachedPrograms: Map<Region, List<Program>>,
        val regions: List<Region>
    )

    fun mapToCachedProgramsAndRegions(
        country: CountryModel,
        statePrograms: StateModelWrapper
    ): CachedProgramsAndRegions {
        /**
         * The list is sized for every state, but states with a null name are skipped, so it can
         * end up shorter. For example, three states with one unnamed give two regions and two map
         * keys.
         */
        val regions = ArrayList<Region>(statePrograms.states.size)
        val cachedPrograms = mutableMapOf<Region, List<Program>>()

        statePrograms.states.forEach { stateModel ->
            stateModel.name?.let { name ->
                Region(country, name).also { region ->
                    regions.add(region)
                    // Programs with a null name are dropped. A named state whose programs all lack
                    // names still gets a map entry, holding an empty list.
                    cachedPrograms[region] = stateModel.programs
                        .mapNotNull { programModel ->
                            programModel.name?.let { programName ->
                                Program(
                                    region,
                                    programName,
                                    programModel.brandId,
                                    Location(programModel.latitude, programModel.longitude)
                                )
                            }
                        }
                }
            }
        }
        return CachedProgramsAndRegions(cachedPrograms, regions)
    }

}
