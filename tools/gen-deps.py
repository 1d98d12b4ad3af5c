#!/usr/bin/env python3
"""Flatten the dependency closure of AndroidX/Compose/Material (and friends) for Maven.

Why: AndroidX POMs are written for Gradle. They declare AAR dependencies without
<type>aar</type>, use exact version ranges ([1.2.3]) that make Maven fail on
conflicts, and KMP "root" artifacts (e.g. androidx.compose.ui:ui) only redirect to
the real -android artifact via Gradle module metadata (.module).  So we resolve the
closure here the Gradle way (from the .module files, Android/JVM runtime variant,
highest version wins, dependency constraints honoured) and write a flat list of
<dependency> entries, each with the right <type> and an exclusion of *:* so that
Maven never walks the broken POMs.

Usage:  python3 tools/gen-deps.py deps.txt pom.xml
deps.txt lines:  <scope> <group>:<artifact>:<version>     (scope: compile | test)
                 pin <group>:<artifact>:<version>       (force a version)
                 skip <group>:<artifact>                 (leave out, e.g. provided by android-all)
                 bom <group>:<artifact>:<version>        (a BOM: its versions act as constraints, as a Gradle platform)
The block between <!-- BEGIN GENERATED DEPENDENCIES --> and <!-- END GENERATED DEPENDENCIES -->
in pom.xml is replaced.  Files are fetched with `mvn dependency:get` into ~/.m2.
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NOMODULE = os.path.expanduser("~/.cache/gen-deps-nomodule")  # markers: "this artifact publishes no .module"

def vkey(v):
    # 1.9.0-rc01 < 1.9.0 ; alpha < beta < rc < release
    m = re.match(r"^([0-9.]+)(.*)$", v)
    nums, rest = (m.group(1), m.group(2)) if m else ("0", v)
    parts = [int(x) for x in nums.strip(".").split(".") if x != ""]
    while len(parts) < 4: parts.append(0)
    rest = rest.lower().lstrip("-.")
    rank = 3
    q = 0
    for i, name in enumerate(("alpha", "beta", "rc")):
        if rest.startswith(name):
            rank = i
            d = re.findall(r"\d+", rest)
            q = int(d[0]) if d else 0
    if rank == 3 and rest: rank, q = 2.5, 0
    return (parts, rank, q)

def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")

def fetch(g, a, v):
    """Make sure .module (if published) or .pom is in the local repo."""
    marker = os.path.join(NOMODULE, f"{g}:{a}:{v}")
    if os.path.exists(path(g, a, v, "module")) or (os.path.exists(path(g, a, v, "pom")) and os.path.exists(marker)):
        return
    for ext in ("module", "pom"):
        r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}", "-Dtransitive=false"],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd="/")
        if r.returncode == 0:
            if ext == "pom":
                os.makedirs(NOMODULE, exist_ok=True)
                open(marker, "w").close()
            return
    raise SystemExit(f"cannot fetch {g}:{a}:{v}")

def pick_variant(variants):
    def ok(v):
        at = v.get("attributes", {})
        return at.get("org.gradle.usage") == "java-runtime" and at.get("org.gradle.category", "library") == "library" \
            and at.get("org.gradle.docstype") is None
    cands = [v for v in variants if ok(v)]
    def score(v):
        at = v.get("attributes", {})
        s = 0
        if at.get("org.jetbrains.kotlin.platform.type") == "androidJvm" or at.get("org.gradle.jvm.environment") == "android": s += 10
        if at.get("com.android.build.api.attributes.BuildTypeAttr") == "release": s += 1
        mod = v.get("available-at", {}).get("module", "")
        if mod.endswith("jvmstubs"): s -= 20
        if at.get("org.jetbrains.kotlin.platform.type") == "jvm": s += 5
        if at.get("org.gradle.jvm.environment") == "standard-jvm": s += 4
        return s
    cands.sort(key=score, reverse=True)
    return cands[0] if cands else None

def ver_of(d):
    vv = d.get("version", {})
    return vv.get("strictly") or vv.get("requires") or vv.get("prefers")

def read_meta(g, a, v):
    """-> dict(kind=('redirect'|'lib'), target=(g,a,v), deps=[(g,a,v)], constraints=[(g,a,v)], type='aar'|'jar'|None)"""
    fetch(g, a, v)
    mp = path(g, a, v, "module")
    if os.path.exists(mp):
        m = json.load(open(mp))
        var = pick_variant(m.get("variants", []))
        if var is None:
            return dict(kind="lib", deps=[], constraints=[], type=None)
        if "available-at" in var:
            t = var["available-at"]
            return dict(kind="redirect", target=(t["group"], t["module"], t["version"]))
        deps = []
        for d in var.get("dependencies", []):
            if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                continue
            dv = ver_of(d)
            if dv: deps.append((d["group"], d["module"], dv))
        cons = [(c["group"], c["module"], ver_of(c)) for c in var.get("dependencyConstraints", []) if ver_of(c)]
        files = [f["name"] for f in var.get("files", [])]
        typ = None
        for f in files:
            if f.endswith(".aar"): typ = "aar"
            elif f.endswith(".jar") and typ is None: typ = "jar"
        return dict(kind="lib", deps=deps, constraints=cons, type=typ)
    # plain POM
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    root = ET.parse(path(g, a, v, "pom")).getroot()
    def t(e, tag):
        x = e.find("m:" + tag, ns)
        return x.text.strip() if x is not None and x.text else None
    props = {"project.version": v, "pom.version": v, "project.groupId": g}
    pe = root.find("m:properties", ns)
    if pe is not None:
        for c in pe: props[c.tag.split("}")[1]] = (c.text or "").strip()
    def interp(s):
        return re.sub(r"\$\{([^}]+)\}", lambda mm: props.get(mm.group(1), mm.group(0)), s) if s else s
    packaging = t(root, "packaging") or "jar"
    deps = []
    de = root.find("m:dependencies", ns)
    if de is not None:
        for d in de.findall("m:dependency", ns):
            sc = t(d, "scope") or "compile"
            if sc not in ("compile", "runtime") or (t(d, "optional") == "true"): continue
            dv = interp(t(d, "version"))
            if not dv or "$" in dv: continue
            dv = dv.strip("[]()").split(",")[0]
            deps.append((interp(t(d, "groupId")), t(d, "artifactId"), dv))
    typ = "aar" if packaging == "aar" else ("jar" if packaging in ("jar", "bundle") else None)
    return dict(kind="lib", deps=deps, constraints=[], type=typ)

CACHE = {}
def meta(g, a, v):
    k = (g, a, v)
    if k not in CACHE: CACHE[k] = read_meta(g, a, v)
    return CACHE[k]

def prefetch(coords):
    todo = [c for c in coords if c not in CACHE]
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(lambda c: fetch(*c), todo))

def read_bom(g, a, v):
    fetch_pom(g, a, v)
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    root = ET.parse(path(g, a, v, "pom")).getroot()
    props = {"project.version": v}
    pe = root.find("m:properties", ns)
    if pe is not None:
        for c in pe: props[c.tag.split("}")[1]] = (c.text or "").strip()
    out = {}
    for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", ns):
        gg, aa, vv = (d.find("m:" + t, ns).text.strip() for t in ("groupId", "artifactId", "version"))
        for _ in range(5):  # properties may refer to properties
            vv = re.sub(r"\$\{([^}]+)\}", lambda mm: props.get(mm.group(1), mm.group(0)), vv)
        gg = gg.replace("${project.groupId}", g)
        out[(gg, aa)] = vv
    return out

def fetch_pom(g, a, v):
    if not os.path.exists(path(g, a, v, "pom")):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd="/", check=True)

BOMS = {}

def resolve(roots, pins, skips):
    """roots: list of (g,a,v). Returns {(g,a): (v, type)} after redirects, highest version wins."""
    want = {}   # (g,a) -> version
    for g, a, v in roots: want[(g, a)] = v
    for (g, a), v in pins.items(): want[(g, a)] = v
    for _ in range(50):
        seen, result, cons = set(), {}, {}
        stack = [(g, a) for g, a, _ in roots]
        frontier = list(stack)
        # BFS with batched prefetch
        while frontier:
            prefetch([(g, a, want[(g, a)]) for g, a in frontier])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen or (g, a) in skips: continue
                seen.add((g, a))
                v = want[(g, a)]
                m = meta(g, a, v)
                if m["kind"] == "redirect":
                    tg, ta, tv = m["target"]
                    if (tg, ta) not in want or (vkey(tv) > vkey(want[(tg, ta)]) and (tg, ta) not in pins):
                        want[(tg, ta)] = tv
                    nxt.append((tg, ta))
                    continue
                if m["type"]: result[(g, a)] = (v, m["type"])
                for dg, da, dv in m["deps"]:
                    if (dg, da) in BOMS and vkey(BOMS[(dg, da)]) > vkey(dv): dv = BOMS[(dg, da)]  # a platform raises it
                    if (dg, da) not in want or (vkey(dv) > vkey(want[(dg, da)]) and (dg, da) not in pins):
                        want[(dg, da)] = dv
                    nxt.append((dg, da))
                for cg, ca, cv in m["constraints"]:
                    cons.setdefault((cg, ca), []).append(cv)
            frontier = nxt
        changed = False
        for k, bv in BOMS.items():
            cons.setdefault(k, []).append(bv)
        for k, vs in cons.items():
            if k in seen and k not in pins:
                best = max(vs + [want[k]], key=vkey)
                if best != want[k]: want[k] = best; changed = True
        # a redirect target of a root may have been bumped: check stability
        if not changed:
            stable = all(result[k][0] == want[k] for k in result)
            if stable: return result
    raise SystemExit("no fixpoint")

def main():
    spec, pom = sys.argv[1], sys.argv[2]
    roots = {"compile": [], "test": []}
    pins, skips = {}, set()
    for line in open(spec):
        line = line.split("#")[0].strip()
        if not line: continue
        kind, coord = line.split()
        p = coord.split(":")
        if kind == "pin": pins[(p[0], p[1])] = p[2]
        elif kind == "skip": skips.add((p[0], p[1]))
        elif kind == "bom":
            for k, bv in read_bom(*p).items():
                if k not in BOMS or vkey(bv) > vkey(BOMS[k]): BOMS[k] = bv
        else: roots[kind].append(tuple(p))
    main_set = resolve(roots["compile"], pins, skips)
    all_set = resolve(roots["compile"] + roots["test"], pins, skips)
    lines = []
    for (g, a), (v, typ) in sorted(all_set.items()):
        scope = "compile" if (g, a) in main_set else "test"
        t = f"<type>{typ}</type>" if typ != "jar" else ""
        sc = "" if scope == "compile" else "<scope>test</scope>"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
        if scope == "compile" and main_set[(g, a)][0] != v:
            print(f"note: {g}:{a} main {main_set[(g,a)][0]} -> {v} because of test deps", file=sys.stderr)
    block = "\n".join(lines)
    text = open(pom).read()
    new, n = re.subn(r"(<!-- BEGIN GENERATED DEPENDENCIES -->).*?(\n[ \t]*<!-- END GENERATED DEPENDENCIES -->)",
                 lambda m: m.group(1) + "\n" + block + m.group(2), text, flags=re.S)
    if n != 1: raise SystemExit("markers not found in " + pom)
    open(pom, "w").write(new)
    print(f"{len(all_set)} artifacts ({sum(1 for k in all_set if k in main_set)} main, "
          f"{sum(1 for k,(v,t) in all_set.items() if t=='aar')} AARs)", file=sys.stderr)

if __name__ == "__main__":
    main()
