package com.calritix.educate

import com.blue.frame.base.BaseApplication

/** The application class named in the manifest. */
class App : BaseApplication()
