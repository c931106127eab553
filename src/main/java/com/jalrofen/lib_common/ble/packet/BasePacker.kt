/*
 * Abstract base for IPack implementations, holding a reassignable IProcessor.
 */
package com.jalrofen.lib_common.ble.packet

import com.jalrofen.lib_common.ble.process.IProcessor

abstract class BasePacker(var processor: IProcessor) : IPack
