package com.valsatix.android.features.jobcards.views
