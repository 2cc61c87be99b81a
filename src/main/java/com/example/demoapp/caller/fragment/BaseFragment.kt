package com.example.demoapp.caller.fragment

import androidx.fragment.app.Fragment

/**
 * Common base of the call-end screen's pages (FirstFragment, SecondFragment, ThirdFragment).
 */
open class BaseFragment : Fragment()
