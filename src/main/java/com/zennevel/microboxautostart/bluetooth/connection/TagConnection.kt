package com.zennevel.microboxautostart.bluetooth.connection

import com.zennevel.connection.state.ConnectionState

/** The tag's connection state, as ConnectionApi reports it. */
typealias TagConnection = ConnectionState
