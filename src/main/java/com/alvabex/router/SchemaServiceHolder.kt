/*
 * Holds the ISchemaService instance; api is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.alvabex.router

import com.alvabex.schema.protocol.ISchemaService

object SchemaServiceHolder {

    lateinit var api: ISchemaService

}
