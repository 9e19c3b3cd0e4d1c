#!/usr/bin/env python3
"""Dev-time helper: computes a flat, Gradle-like ("highest version wins") closure of AndroidX roots
using Maven's own dependency collection (POMs only), and prints a <dependencies> block where every
entry has its real type (aar/jar) and <exclusions>*:*</exclusions>.  Needed because AndroidX/KMP POMs
omit <type>aar</type> on many AAR deps and use strict [x.y.z] ranges, which break Maven's resolution.
usage: lock_android_deps.py roots-main.txt roots-test.txt lock-main.xml lock-test.xml  (roots: g:a:v[:type] per line)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
COORD = re.compile(r'([\w.\-]+):([\w.\-]+):([\w\-]+):(?:([\w\-]+):)?([^:\s()]+):(compile|runtime|test|provided|system)')

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        m = re.match(r'(\d+)(.*)', p)
        if m:
            out.append((1, int(m.group(1)), ''))
            if m.group(2): out.append((0, 0, m.group(2)))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p).lower(), -1)
            out.append((0, q, p))
    out.append((1, -1, ''))  # release > pre-release
    return out

def run_tree(roots, pins, workdir):
    dm = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>'
                 f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type></dependency>'
                 for (g, a), v in sorted(pins.items()))
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>'
                   for g, a, v, t in roots)
    pom = f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>resolve</artifactId><version>1</version>
<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{deps}</dependencies></project>'''
    open(os.path.join(workdir, 'pom.xml'), 'w').write(pom)
    out = os.path.join(workdir, 'tree.txt')
    r = subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-Dverbose',
                        '-DoutputFile=' + out], cwd=workdir, capture_output=True, text=True)
    if r.returncode != 0:
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
        if not m:
            sys.stderr.write(r.stdout[-3000:]); raise SystemExit('mvn tree failed')
        # strict-range clash: pin the clashing artifact to the highest version mentioned, then retry
        last = [x.split(' -> ')[-1] for x in m.group(1).split(', ')]
        g, a = last[0].split(':')[:2]
        vs = [re.sub(r'[\[\]()]', '', x.split(':')[-1]).split(',')[0] for x in last]
        pins[(g, a)] = max(vs, key=vkey)
        sys.stderr.write(f'pin {g}:{a}:{pins[(g, a)]} (range clash)\n')
        return run_tree(roots, pins, workdir)
    return open(out).read().splitlines()[1:]

def parse(lines):
    seen, nodes = {}, set()
    for ln in lines:
        m = COORD.search(ln)
        if not m or m.group(6) in ('test', 'provided', 'system'): continue
        g, a, v = m.group(1), m.group(2), m.group(5)
        vs = seen.setdefault((g, a), set()); vs.add(v)
        for x in re.findall(r'(?:conflict with|managed from) ([^\s;)]+)', ln): vs.add(x)
        if '(' not in ln.split(m.group(0))[0][-2:]: nodes.add((g, a))
    return {ga: max(vs, key=vkey) for ga, vs in seen.items()}, nodes

# AndroidX/Kotlin artifacts that Gradle keeps version-aligned (via .module constraints Maven never sees)
def family(g, a):
    if g.startswith('androidx.compose.') and g != 'androidx.compose.material3': return 'compose'
    if g in ('androidx.lifecycle', 'androidx.activity', 'androidx.fragment', 'androidx.room', 'androidx.savedstate',
             'androidx.emoji2', 'org.jetbrains.kotlin'): return g
    if g == 'org.jetbrains.kotlinx' and a.startswith('kotlinx-coroutines'): return 'coroutines'
    return None

def align(pins):
    top = {}
    for (g, a), v in pins.items():
        f = family(g, a)
        if f and (f not in top or vkey(v) > vkey(top[f])): top[f] = v
    return {(g, a): (top[family(g, a)] if family(g, a) else v) for (g, a), v in pins.items()}

def art_type(g, a, v):
    pom = os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')
    txt = open(pom).read() if os.path.exists(pom) else ''
    # KMP root publication (real classes live in a-android / a-jvm): skip, the variant is in the closure
    if re.search(rf'<groupId>{re.escape(g)}</groupId>\s*<artifactId>{re.escape(a)}-(android|jvm)</artifactId>', txt):
        return None
    p = re.search(r'<packaging>([^<]+)</packaging>', txt)
    return 'aar' if p and p.group(1) == 'aar' else 'jar'

def read_roots(path):
    roots = []
    for ln in open(path):
        ln = ln.split('#')[0].strip()
        if ln:
            p = ln.split(':'); roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'aar'))
    return roots

def resolve(roots, pins, wd):
    pins = dict(pins); pins.update({(g, a): v for g, a, v, t in roots})
    for it in range(10):
        best, nodes = parse(run_tree(roots, pins, wd))
        new = dict(pins); new.update(best); new.update({(g, a): v for g, a, v, t in roots}); new = align(new)
        if new == pins: return pins, nodes
        pins = new
    raise SystemExit('no fixpoint')

def emit(path, gas, pins):
    with open(path, 'w') as f:
        f.write('    <!-- generated by tools/lock_android_deps.py - do not edit -->\n')
        for (g, a) in sorted(gas):
            # the pre-AndroidX support libraries (asked for by old AARs) duplicate AndroidX; of databinding only the
            # common jar (Observable) is served; asm 5 (wanted by Paper's kryo) would shadow Robolectric's asm 9 on the test class path
            if g.startswith('android.arch.') or g in ('com.android.support', 'org.ow2.asm'): continue
            if g == 'androidx.databinding' and a != 'databinding-common': continue
            t = None if a == 'kotlin-stdlib-common' else art_type(g, a, pins[(g, a)])
            if t is None: continue
            f.write(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{pins[(g, a)]}</version>'
                    f'<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n')

def main():
    """usage: lock_android_deps.py roots-main.txt roots-test.txt lock-main.xml lock-test.xml
    versions come from resolving main+test roots together, so both locks agree."""
    main_roots, test_roots = read_roots(sys.argv[1]), read_roots(sys.argv[2])
    with tempfile.TemporaryDirectory() as wd:
        pins, all_nodes = resolve(main_roots + test_roots, {}, wd)
        _, main_nodes = resolve(main_roots, pins, wd)
    emit(sys.argv[3], main_nodes, pins)
    emit(sys.argv[4], all_nodes - main_nodes, pins)

main()
