/*
 * Hosts the login flow as a container that shows either a program-selection screen or a login
 * screen in R.id.fragment_container. onAttach has its ProgramManager injected. onCreate builds a
 * listener and records the current program. onCreateView stores the child fragment manager as the
 * host manager, then either places a first screen or adopts the one already in the container.
 * Between onStart and onStop the listener is registered, so setting a program moves forward to
 * login and clearing it moves back to selection. Those moves are posted to the view and run later
 * with slide animations.
 */
package com.melsatro.csma.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.R;
import com.melsatro.csma.VisualFragment;
import com.melsatro.csma.aaa_needs_organized.model.data.Program;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.utils.WeakDelegate;

import unnamed.AppLogger;
import unnamed.MutablePropertyHandle;
import unnamed.PropertyHandle;
import unnamed.PropertyHandles;

public final class LoginProcessFragment extends Fragment {

    /**
     * Single property descriptor for the host fragment manager; the getter and setter both pass
     * index 0 to the delegate, so the array must keep at least that entry.
     */
    public static final PropertyHandle[] delegatedProperties = {PropertyHandles.mutableProperty(new MutablePropertyHandle(LoginProcessFragment.class, "fragmentManagerForLoginProcessFragment", "getFragmentManagerForLoginProcessFragment()Landroidx/fragment/app/FragmentManager;", 0))};
    /**
     * Holds the host fragment manager, starting from null until onCreateView stores the child
     * fragment manager in it.
     */
    public final WeakDelegate fragmentManagerDelegate = new WeakDelegate(null);
    public static final Companion companion = new Companion();
    /**
     * Program read from the manager in onCreate; createSelectProgramFragment uses this value, not
     * the manager's live value, to pick a SelectProgramFragment factory.
     */
    public Program program;

    /**
     * Filled by the members injector during onAttach; getProgramManager throws if it is read while
     * still null.
     */
    public ProgramManager programManager;
    /**
     * Built in onCreate and registered only from onStart to onStop, so program events switch
     * screens only while this fragment is started.
     */
    public ProgramManager.SimpleProgramEventListener programListener;
    /**
     * Cached child screens: the show methods reuse them, and rememberChildFragment replaces them
     * with a fragment already in the container.
     */
    public SelectProgramFragment selectProgramFragment;
    public LoginFragment loginFragment;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes no arguments; all state comes from injection and the lifecycle callbacks.
         */
        public final LoginProcessFragment newInstance() {
            return new LoginProcessFragment();
        }
    }

    /**
     * Called from the listener when a program is set, moving forward to the login screen.
     */
    public static final void handleProgramSet(LoginProcessFragment loginProcessFragment) {
        loginProcessFragment.showLoginFragment();
    }

    /**
     * Called from the listener when the program is cleared, moving back to program selection.
     */
    public static final void handleProgramCleared(LoginProcessFragment loginProcessFragment) {
        loginProcessFragment.showSelectProgramFragment();
    }

    /**
     * Picks the first screen from the manager's current program: with none, a new selection screen
     * flagged to preselect a program; otherwise a new login screen. It commits the transaction
     * straight away, without the post and custom animations that displayFragment uses.
     */
    public final void showInitialFragment() {
        VisualFragment initialFragment;
        if (getProgramManager().getProgram() == null) {
            createSelectProgramFragment();
            SelectProgramFragment selectFragment = this.selectProgramFragment;
            selectFragment.setPreselectProgram(true);
            initialFragment = this.selectProgramFragment;
        } else {
            LoginFragment newLoginFragment = new LoginFragment();
            this.loginFragment = newLoginFragment;
            initialFragment = newLoginFragment;
        }
        // Depends on onCreateView having stored the child fragment manager first, because the
        // value is used here without a null check.
        FragmentManager hostFragmentManager = getHostFragmentManager();
        FragmentTransaction transaction = hostFragmentManager.l();
        transaction.b(R.id.fragment_container, initialFragment).i();
    }

    /**
     * Adopts a fragment already in the container, so later show calls reuse it instead of building
     * a second one; any other fragment type is ignored and leaves both caches unchanged.
     */
    public final void rememberChildFragment(Fragment fragment) {
        if (fragment instanceof SelectProgramFragment) {
            this.selectProgramFragment = (SelectProgramFragment) fragment;
        } else if (fragment instanceof LoginFragment) {
            this.loginFragment = (LoginFragment) fragment;
        }
    }

    /**
     * Defers the swap by posting it to the view's queue, so it runs after the current call, such
     * as a listener callback, returns. A null fragment, or no view yet, makes this a silent no-op.
     */
    public final void displayFragment(final Fragment fragment, final int enterAnim, final int exitAnim) {
        if (fragment != null) {
            View view = getView();
            if (view != null) {
                view.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        LoginProcessFragment.performDisplayFragment(LoginProcessFragment.this, enterAnim, exitAnim, fragment);
                    }
                });
            }
        }
    }

    // Swaps the fragment in the container with the given animations and adds it to the back stack.
    public static final void performDisplayFragment(LoginProcessFragment loginProcessFragment, int enterAnim, int exitAnim, Fragment fragment) {
        AppLogger.d("displayFragment -> POST");
        // Read when the posted task runs, not when it was posted.
        FragmentManager hostFragmentManager = loginProcessFragment.getHostFragmentManager();
        if (hostFragmentManager != null) {
            // When E0() returns true the manager is dropped and nothing is shown; only a false
            // result lets the swap go ahead.
            if (!(!hostFragmentManager.E0())) {
                hostFragmentManager = null;
            }
            if (hostFragmentManager != null) {
                // Every later step re-checks the transaction for null, so a null transaction skips
                // all four calls and nothing is committed.
                FragmentTransaction transaction = hostFragmentManager.l();
                if (transaction != null) {
                    // Per setCustomAnimations, enterAnim plays on the incoming fragment and
                    // exitAnim on the outgoing one.
                    transaction.setCustomAnimations(enterAnim, exitAnim);
                }
                if (transaction != null) {
                    transaction.r(R.id.fragment_container, fragment);
                }
                if (transaction != null) {
                    transaction.g(null);
                }
                if (transaction != null) {
                    transaction.i();
                }
            }
        }
    }

    /**
     * Does nothing until onCreateView has stored the host manager. Otherwise it reuses the cached
     * login screen if there is one and slides it in from the right as a forward step.
     */
    public final void showLoginFragment() {
        if (getHostFragmentManager() == null) {
            return;
        }
        if (this.loginFragment == null) {
            this.loginFragment = new LoginFragment();
        }
        displayFragment(this.loginFragment, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Mirror of showLoginFragment: it uses the reverse slides for a backward step, and builds a
     * missing selection screen from the program recorded in onCreate.
     */
    public final void showSelectProgramFragment() {
        if (getHostFragmentManager() == null) {
            return;
        }
        if (this.selectProgramFragment == null) {
            createSelectProgramFragment();
        }
        displayFragment(this.selectProgramFragment, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public final FragmentManager getHostFragmentManager() {
        return (FragmentManager) this.fragmentManagerDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Fails with IllegalStateException instead of returning null when called before onAttach's
     * injection, for example from onCreate on an instance that was never injected.
     */
    public final ProgramManager getProgramManager() {
        ProgramManager programManager = this.programManager;
        if (programManager != null) {
            return programManager;
        }
        throw new IllegalStateException("lateinit property programManager has not been initialized");
    }

    /**
     * Example: if program was null at onCreate, create() is used; if a program was recorded,
     * createWithProgram(program) receives it. A program set later is not passed in.
     */
    public final void createSelectProgramFragment() {
        Program program = this.program;
        this.selectProgramFragment = program != null ? SelectProgramFragment.companion.createWithProgram(program) : SelectProgramFragment.companion.create();
    }

    public final void setHostFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManagerDelegate.setValue(this, delegatedProperties[0], fragmentManager);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreate, because onCreate calls getProgramManager.
        CarShareApplication.Companion.getCarShareApplication().getAppComponent().inject(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each callback runs the SimpleProgramEventListener default first, then switches screens
        // through displayFragment, so the switch is posted and not immediate.
        this.programListener = new ProgramManager.SimpleProgramEventListener() {
            @Override
            public void onProgramCleared() {
                super.onProgramCleared();
                LoginProcessFragment.handleProgramCleared(LoginProcessFragment.this);
            }

            @Override
            public void onProgramSet(Program program) {
                super.onProgramSet(program);
                LoginProcessFragment.handleProgramSet(LoginProcessFragment.this);
            }
        };
        this.program = getProgramManager().getProgram();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_login_process, null);
        // The child manager must be stored before any show call, since showInitialFragment and the
        // show methods read it.
        setHostFragmentManager(getChildFragmentManager());
        FragmentManager hostFragmentManager = getHostFragmentManager();
        // Checks whether the container already holds a fragment, such as one restored from saved
        // state, so that a second first screen is not added on top.
        Fragment existingFragment = hostFragmentManager.f0(R.id.fragment_container);
        if (existingFragment == null) {
            showInitialFragment();
        } else {
            rememberChildFragment(existingFragment);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        ProgramManager programManager = getProgramManager();
        ProgramManager.SimpleProgramEventListener programEventListener = this.programListener;
        // Registration here is undone by removeListener in onStop, keeping the two calls paired.
        programManager.addListener(programEventListener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        ProgramManager programManager = getProgramManager();
        ProgramManager.SimpleProgramEventListener programEventListener = this.programListener;
        programManager.removeListener(programEventListener);
    }
}
