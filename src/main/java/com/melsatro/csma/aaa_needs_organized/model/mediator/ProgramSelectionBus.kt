package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.aaa_needs_organized.model.data.Program

import unnamed.EventStream
import unnamed.SelectionSubject

class ProgramSelectionBus {

    /**
     * A SelectionSubject, unlike the EventSubject used by the other buses.
     */
    private val bus = SelectionSubject.create<Program>()

    fun observeProgramChanges(): EventStream<Program> {
        return bus
    }

    /**
     * Every call emits the program, even when it repeats the last selection.
     */
    fun selectProgram(program: Program){
        bus.emit(program)
    }
}
