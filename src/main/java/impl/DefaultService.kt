package impl

import api.ServiceApi

/** The calculator screen's scoped service, bound under its own name and under [ServiceApi]; [kind] is its variant. */
class DefaultService(val kind: Int) : ServiceApi
