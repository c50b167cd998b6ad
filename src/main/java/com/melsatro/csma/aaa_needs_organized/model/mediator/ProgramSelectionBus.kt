package com.melsatro.csma.aaa_needs_organized.model.mediator

import com.melsatro.csma.aaa_needs_organized.model.data.Program

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ProgramSelectionBus {

    /**
     * A BehaviorSubject, unlike the PublishSubject used by the other buses.
     */
    private val bus = BehaviorSubject.create<Program>()

    fun observeProgramChanges(): Observable<Program> {
        return bus
    }

    /**
     * Every call emits the program, even when it repeats the last selection.
     */
    fun selectProgram(program: Program){
        bus.onNext(program)
    }
}
