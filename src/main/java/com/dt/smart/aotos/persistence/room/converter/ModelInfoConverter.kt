/*
 * Binds the line-per-element list converter to ModelInfo, which the base class reads from this
 * superclass.
 */
package com.dt.smart.aotos.persistence.room.converter

import com.dt.smart.aotos.net.entity.ModelInfo

class ModelInfoConverter : BaseListDataConverter<ModelInfo>()
