// Stand-in for simple-stack-extensions' services-ktx (JitPack library, not served here): adds a service to
// a scope under its class name unless a tag is given.
package com.zhuinden.simplestackextensions.servicesktx

import com.zhuinden.simplestack.ServiceBinder

fun <T : Any> ServiceBinder.add(service: T, serviceTag: String = service.javaClass.name) = addService(service, serviceTag)
