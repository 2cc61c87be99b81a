package com.seltetra.fragments
