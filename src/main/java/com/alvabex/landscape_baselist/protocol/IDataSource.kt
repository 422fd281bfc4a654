package com.alvabex.landscape_baselist.protocol

typealias IDataSource = DataSource2
